/*
 * Holds permission, access-context and int-buffer fields plus a public failure field; its one
 * method returns null whatever error and queue it gets.
 */
package app.table.model;

import java.nio.IntBuffer;
import java.security.AccessControlContext;
import java.security.Permissions;
import java.time.LocalDateTime;
import java.util.ArrayDeque;

public class TableBuffers {

    private Permissions permissions;
    volatile AccessControlContext context;
    volatile IntBuffer indexBuffer;

    public RuntimeException failure;

    strictfp LocalDateTime resolveDate(ClassCastException error, ArrayDeque queue) {
        return null;
    }
}
