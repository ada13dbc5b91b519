/*
 * Holds a queue, a volatile thread reference and two transient fields; resolvePermission returns
 * null for any arguments.
 */
package app.ui.complex;

import java.nio.LongBuffer;
import java.security.PermissionCollection;
import java.util.ArrayDeque;

abstract class BaseHolder {
    private ArrayDeque queue;
    volatile Thread thread;
    transient LongBuffer buffer;
    transient PermissionCollection permissions;

    public RuntimePermission resolvePermission(NoSuchMethodException exception, ExceptionInInitializerError initError) {
        return null;
    }
}
