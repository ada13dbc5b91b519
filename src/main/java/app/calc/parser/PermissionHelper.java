/*
 * Package-private final class holding four fields of unrelated types and one method,
 * checkPermissions, which returns null whatever it is passed.
 */
package app.calc.parser;

import app.math.matrix.Row;

import java.nio.IntBuffer;
import java.security.DigestException;
import java.security.Permissions;
import java.util.AbstractMap;
import java.util.regex.Pattern;

final class PermissionHelper {
    protected BootstrapMethodError fault;
    public AbstractMap map;
    volatile DigestException cachedError;
    public IntBuffer buffer;

    protected Permissions checkPermissions(Pattern pattern, RuntimePermission runtimePermission, Comparable comparable, Row row) {
        return null;
    }
}
