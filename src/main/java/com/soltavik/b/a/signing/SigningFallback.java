/*
 * Abstract holder for a volatile output sink, a key exception, a shared access exception and a
 * thread group.
 */
package com.soltavik.b.a.signing;

import java.security.AccessControlException;
import java.security.KeyException;

abstract class SigningFallback {
    volatile Appendable sink;

    protected KeyException keyFault;

    static AccessControlException accessFault;
    private ThreadGroup group;
}
