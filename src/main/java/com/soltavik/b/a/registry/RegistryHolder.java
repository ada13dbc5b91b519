/*
 * Keeps a volatile key exception, a digest exception and shared scope and runtime-error
 * references. Its three converters, to a PKCS12 attribute, a decimal and a security exception,
 * return null.
 */
package com.soltavik.b.a.registry;

import java.math.BigDecimal;
import java.security.AccessController;
import java.security.DigestException;
import java.security.IdentityScope;
import java.security.KeyException;
import java.security.PKCS12Attribute;
import java.time.Month;
import java.util.AbstractMap;

final class RegistryHolder
{
    volatile KeyException keyError;
    private DigestException digestError;

    static IdentityScope scope;
    static RuntimeException runtimeError;

    /**
     * The map is not read, so an empty or null map gives the same null result.
     */
    protected PKCS12Attribute attributeFor( final AbstractMap q )
    {
        return null;
    }

    /**
     * The Double is not unboxed, so a null pi causes no exception; the result is null.
     */
    private BigDecimal decimalFor(
            final Double pi,
            final StringBuilder stringBuilder)
    {
        return null;
    }

    /**
     * Returns null, not a security exception, so nothing is thrown or reported for the month.
     */
    public SecurityException checkMonth( final AccessController controller,
                                         final Month lim,
                                         final StringBuffer stringBuffer)
    {
        return null;
    }
}
