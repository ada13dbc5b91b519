/*
 * Abstract base keeping a transient cause and two helpers, one final and one private, that return
 * null for any key, generator, appendable or key representation.
 */
package com.soltavik.b.a.signing;

import java.nio.BufferUnderflowException;
import java.security.InvalidKeyException;
import java.security.KeyPairGenerator;
import java.security.KeyRep;

abstract class SigningBase {
    transient Exception cause;

    /**
     * Final, so subclasses cannot override it; nothing is appended to the view and null is
     * returned.
     */
    final BootstrapMethodError bootstrapFailure(final InvalidKeyException ke,
                                                final Appendable view,
                                                final KeyPairGenerator g,
                                                final ExceptionInInitializerError
                                                        failure) {
        return null;
    }

    private BufferUnderflowException underflowFor(
            final KeyRep kr) {
        return null;
    }
}
