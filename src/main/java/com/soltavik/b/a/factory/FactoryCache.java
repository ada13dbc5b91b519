/*
 * Abstract holder of shared system and runnable references plus a private integer buffer.
 */
package com.soltavik.b.a.factory;

import java.nio.IntBuffer;

abstract class FactoryCache
{
    static System systemRef;
    private IntBuffer intBuffer;
    static Runnable runnable;
}
