/*
 * Abstract package-private class with four methods, each returning null whatever it is passed.
 * None of them reads or writes state, and only createStoreError locks on the instance.
 */
package app.calc.solver;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.NoSuchProviderException;
import java.security.Permissions;
import java.security.UnrecoverableKeyException;
import java.time.Month;
import java.time.ZoneId;
import java.util.AbstractMap;
import java.util.Locale;

/**
 * ALL silences every warning for the class, including those for the raw AbstractMap and Enum
 * parameter types.
 */
@SuppressWarnings("ALL")
abstract class ErrorFactory {
    private Number lookupNumber(System system, UnrecoverableKeyException keyException, Enum value, NoSuchProviderException providerException) {
        return null;
    }

    static Month resolveMonth(ZoneId zoneId, AbstractMap map, Number number, InvalidAlgorithmParameterException parameterException) {
        return null;
    }

    synchronized ArrayStoreException createStoreError(KeyStoreSpi spi) {
        return null;
    }

    final RuntimeException createRuntimeError(Permissions permissions, KeyStore store, Locale locale, InternalError internalError) {
        return null;
    }

}
