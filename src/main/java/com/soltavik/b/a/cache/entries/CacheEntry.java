/*
 * Holds a provider exception, a boxed flag that may be null, and a shared exception.
 */
package com.soltavik.b.a.cache.entries;

import java.security.NoSuchProviderException;

final class CacheEntry
{
    private NoSuchProviderException providerError;
    public Boolean flag;
    static NullPointerException nullEntry;
}
