/*
 * Groups a shared character buffer, an offset time, a runnable task and an error slot as plain
 * fields.
 */
package com.soltavik.b.a.cache;

import java.nio.CharBuffer;
import java.time.OffsetTime;

final class CharCache
{
    static CharBuffer charBuffer;
    public InstantiationError instError;
    private OffsetTime offset;
    public Runnable task;
}
