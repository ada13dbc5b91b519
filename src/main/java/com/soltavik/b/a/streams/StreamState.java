/*
 * Keeps a pending queue, a month and two error slots, plus a strictfp method that returns null for
 * any controller and period.
 */
package com.soltavik.b.a.streams;

import java.security.AccessController;
import java.time.Month;
import java.time.Period;
import java.util.AbstractQueue;

public class StreamState
{
    protected AbstractQueue pending;

    private Month month;
    protected OutOfMemoryError secondError;
    protected StackOverflowError firstError;

    strictfp UnknownError authorizePeriod(
            final AccessController ac,
            final Period minus)
    {
        return null;
    }
}
