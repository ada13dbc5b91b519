/*
 * A package-private helper whose fields are never set here. lookup and describe return null for
 * any arguments.
 */
package app.calc.ui.display;

import app.dialog.VectorSizeDialog;

import java.security.BasicPermission;
import java.security.NoSuchAlgorithmException;

final class DisplayHelper {
    protected ThreadLocal threadContext;
    public IllegalStateException error;
    public Readable source;
    private Exception failure;

    private VectorSizeDialog lookup(String key) { return null; }

    private CharSequence describe(BasicPermission permission, NoSuchAlgorithmException exception) { return null; }
}
