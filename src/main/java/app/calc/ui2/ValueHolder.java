/*
 * Groups four methods that each return null without using their arguments, one of them static and
 * one strictfp, plus a volatile Integer cachedId that is not set here.
 */
package app.calc.ui2;

import java.nio.BufferUnderflowException;
import java.security.InvalidParameterException;
import java.security.KeyFactorySpi;
import java.security.KeyStore;
import java.security.Security;

public class ValueHolder {


    public Boolean checkSecurity(Security checker) {
        return null;
    }

    final Process buildProcess(BufferUnderflowException bufferError, KeyFactorySpi keyFactoryError) {
        return null;
    }

    static InterruptedException createInterruptedError() {
        return null;
    }

    volatile Integer cachedId;

    strictfp KeyStore buildKeyStore(ArrayIndexOutOfBoundsException arrayError, InvalidParameterException paramError,
                                    ArrayStoreException storeError, IllegalMonitorStateException stateError) {
        return null;
    }
}
