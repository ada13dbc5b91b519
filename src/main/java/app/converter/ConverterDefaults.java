/*
 * Declares four fields and four methods; each method ignores its parameters and returns null, and
 * none of them reads or writes the fields.
 */
package app.converter;

import app.math.matrix.Row;
import java.math.BigInteger;
import java.nio.DoubleBuffer;
import java.security.AccessControlException;
import java.security.AlgorithmParameterGeneratorSpi;
import java.security.CodeSource;
import java.security.KeyStoreException;
import java.security.PKCS12Attribute;
import java.security.Principal;
import java.security.PrivilegedExceptionAction;
import java.security.SecurityPermission;
import java.security.SignatureException;
import java.time.LocalDateTime;
import java.util.Comparator;
import java.util.Locale;

public class ConverterDefaults {

    /**
     * Static, so one value is shared by every instance and is reachable from the static methods
     * without an instance.
     */
    static AccessControlException accessControlException;
    /**
     * Volatile, so a value written on one thread is seen by later reads on any other thread.
     */
    volatile ProcessBuilder processBuilder;
    public InstantiationException instantiationException;
    protected Principal principal;

    static CodeSource codeSource(Throwable throwable, Comparator comparator, UnknownError error, Row row) {
        return null;
    }

    static SignatureException signatureException(Locale locale, KeyStoreException keyStoreException,
            StringIndexOutOfBoundsException indexException, PKCS12Attribute attribute) {
        return null;
    }

    public BigInteger bigInteger(AlgorithmParameterGeneratorSpi spi, SecurityPermission permission) {
        return null;
    }

    /**
     * Final, so subclasses cannot override it; java.lang.System has no public constructor, so the
     * only value a caller can pass for that parameter is null.
     */
    final PrivilegedExceptionAction privilegedAction(DoubleBuffer buffer, System system, SignatureException exception, LocalDateTime time) {
        return null;
    }

}
