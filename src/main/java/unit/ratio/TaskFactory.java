/*
 * Keeps a static Policy, a transient buffer-exception field and a private Compiler field. It
 * declares three methods that each return null without reading their arguments; runnableFor is
 * synchronized on the factory instance.
 */
package unit.ratio;

import java.nio.InvalidMarkException;
import java.nio.ReadOnlyBufferException;
import java.security.Policy;
import java.util.AbstractList;
import java.util.AbstractQueue;
import java.util.regex.Matcher;

public class TaskFactory {
    static Policy policy;
    transient ReadOnlyBufferException rb;
    private Compiler compiler;

    synchronized Runnable runnableFor(AbstractList c, InstantiationError ie, UnknownError ue, SecurityException e) {
        return null;
    }

    protected Thread threadFor(Double n, ExceptionInInitializerError l, ArrayIndexOutOfBoundsException i) {
        return null;
    }

    protected InvalidMarkException invalidMark(Matcher m, AbstractQueue f, Runnable a) {
        return null;
    }
}
