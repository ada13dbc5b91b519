/*
 * Bundles a protected security provider and a public permission collection, with no methods.
 */
package app.converter.currency;

import java.security.PermissionCollection;
import java.security.Provider;

public class SecurityHolder {

    protected Provider provider;
    public PermissionCollection permissions;

}
