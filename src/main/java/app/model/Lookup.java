/*
 * Package-private final class whose one synchronized lookup method ignores all three arguments and
 * returns null.
 */
package app.model;

import java.security.SecurityPermission;

import app.ui.ConstantsFragment;

final class Lookup {
    synchronized ConstantsFragment lookup(CharSequence charSequence, SecurityPermission securityPermission, Object object) {
        return null;
    }
}
