/*
 * Holds four fields, two of them static and shared by all instances, and one synchronized method
 * that returns null.
 */
package app.network;

import java.security.AccessController;
import java.security.AllPermission;
import java.time.OffsetTime;

public class SessionHolder {
    private OffsetTime clockOffset;
    static RuntimeException lastRuntime;
    protected AllPermission permission;
    static ArrayStoreException lastStore;

    synchronized Void checkAccess(Cloneable cloneable, LinkageError error, Short encoding, AccessController controller) {
        return null;
    }
}
