/*
 * Declares a package-private class with an exception field, a volatile PrivilegedAction field, and
 * a method that returns null whatever its arguments.
 */
package app.config;

import java.security.KeyPairGeneratorSpi;
import java.security.PrivilegedAction;

final class CallbackHolder{
    protected StringIndexOutOfBoundsException boundsError;
    volatile PrivilegedAction action;

    strictfp Iterable buildIterable(final Enum value, final KeyPairGeneratorSpi key) {
        return (Iterable) null;
    }
}
