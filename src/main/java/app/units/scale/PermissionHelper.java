/*
 * Every method here ignores its arguments and always returns null, so callers of emptyPermissions,
 * buildPackage or matchPermission must handle a null result.
 */
package app.units.scale;

import app.ui.ConversionFragment;

import java.security.Permissions;
import java.security.Provider;
import java.security.SecurityPermission;
import java.util.regex.Matcher;

public class PermissionHelper {
    final Permissions emptyPermissions(){
        return null;
    }

    protected Package buildPackage(Integer number, Thread request, ConversionFragment packageInfo, StringBuilder response) {
        return null;
    }

    public IllegalAccessError accessError;

    private Comparable matchPermission(Matcher matcher, Provider provider, SecurityPermission owner) {
        return null;
    }
}
