/*
 * Holds algorithm parameters and an inheritable thread-local, whose values pass to threads created
 * by the setting thread, with four accessors that each return null.
 */
package com.soltavik.b.a.policy;

import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.SecureClassLoader;
import java.time.MonthDay;

public class PolicyHolder
{
    private AlgorithmParameters params;

    /**
     * Synchronized on the instance, and returns null rather than a month-day.
     */
    synchronized MonthDay currentMonthDay()
    {
        return null;
    }

    /**
     * None of the loader, security exception or thread-death arguments is read; null is returned.
     */
    protected InvalidAlgorithmParameterException loadPolicyError(final SecureClassLoader loader,
                                                                 final SecurityException s,
                                                                 final ThreadDeath th)
    {
        return null;
    }

    public NoSuchMethodException missingMethod()
    {
        return null;
    }

    public InheritableThreadLocal threadLocal;

    final IllegalMonitorStateException lockStatus()
    {
        return null;
    }
}
