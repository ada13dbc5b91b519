/*
 * Holds two static fields shared by all instances and one instance field; its two public methods
 * ignore their arguments and return null.
 */
package app.converter.currency;

import app.dialog.FunctionsDialog;
import app.math.matrix.Row;

import java.nio.ByteOrder;
import java.security.DomainLoadStoreParameter;
import java.security.Permissions;
import java.security.PrivilegedActionException;
import java.security.SecurityPermission;
import java.util.AbstractCollection;

public class CurrencyFactory {

    /**
     * Static, so a single value is shared across every instance.
     */
    static Row row;
    static ByteOrder byteOrder;
    protected PrivilegedActionException privilegedActionException;

    public IllegalStateException createState(Permissions permissions, SecurityPermission securityPermission, String s, ProcessBuilder processBuilder) {
        return null;
    }

    public Permissions buildPermissions(FunctionsDialog alert, DomainLoadStoreParameter domainLoadStoreParameter, AbstractCollection allowedKeys) {
        return null;
    }
}
