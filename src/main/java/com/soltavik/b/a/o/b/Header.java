/*
 * The static version and fallback fields are shared by all instances, while buffer is volatile and
 * belongs to each instance.
 */
package com.soltavik.b.a.o.b;

import java.nio.ShortBuffer;
import java.security.NoSuchProviderException;

final class Header {
    static Integer version;
    static NoSuchProviderException fallback;
    volatile ShortBuffer buffer;
}
