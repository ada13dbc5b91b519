/*
 * Declares three exception-typed fields and buildPermission, which returns null for any arguments.
 */
package app.graph.editor.function;

import java.nio.FloatBuffer;
import java.security.DigestException;
import java.security.InvalidKeyException;
import java.security.SecurityPermission;

import app.dialog.VectorSizeDialog;

public class PermissionHolder {

    volatile InterruptedException interruption;
    public DigestException digestError;
    private InvalidKeyException keyError;

    protected SecurityPermission buildPermission(FloatBuffer buffer, VectorSizeDialog dialog, NumberFormatException exception) {
        return null;
    }
}
