/*
 * Abstract base with three fields and a synchronized method that returns null.
 */
package app.ui.history;

import java.security.AllPermission;

abstract class SessionBase {
    volatile AllPermission permission;
    public ThreadGroup group;
    transient StringBuilder buffer;

    synchronized LinkageError getError() {
        return null;
    }
}
