/*
 * Holds a volatile digest stream visible across threads, a shared math reference and an exception
 * slot.
 */
package com.soltavik.b.a.factory;

import java.security.DigestInputStream;

final class FactoryBase
{
    volatile DigestInputStream digestInput;
    static StrictMath mathRef;

    private ClassNotFoundException notFound;
}
