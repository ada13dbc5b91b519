/*
 * Abstract base declaring a static access-control exception, two private fields and three methods
 * that each return null whatever their arguments.
 */
package app.numberformat;

import app.dialog.MatrixGridSizeDialog;

import java.nio.MappedByteBuffer;
import java.security.AccessControlException;
import java.security.DigestException;
import java.security.InvalidParameterException;
import java.security.MessageDigest;
import java.security.Permissions;
import java.security.Policy;
import java.util.Comparator;

abstract class LegacyBase {
    static AccessControlException policyError;
    private DigestException digestError;
    private Appendable output;

    private MessageDigest digest(MappedByteBuffer digester, StringBuffer algorithm, Policy policy) {
        return null;
    }

    /**
     * Neither the comparator nor the dialog argument is read, and the result is null.
     */
    public Readable openReadable(Comparator permissions, MatrixGridSizeDialog hashes) {
        return null;
    }

    public Permissions permissions(StringIndexOutOfBoundsException buffer, InvalidParameterException keys) {
        return null;
    }
}
