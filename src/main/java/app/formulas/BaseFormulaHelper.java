/*
 * Abstract base class that gives subclasses a protected SignatureSpi field. Each of its three
 * methods returns null without reading its arguments, and no shown code calls them.
 */
package app.formulas;

import java.security.DigestOutputStream;
import java.security.KeyException;
import java.security.ProtectionDomain;
import java.security.SecurityPermission;
import java.security.SignatureSpi;
import java.time.Duration;

abstract class BaseFormulaHelper {
    protected SignatureSpi signature;

    private Byte findByte(Exception error, KeyException keyError, SecurityPermission permission) {
        return null;
    }

    private SecurityManager findSecurityManager(ProtectionDomain domain, ClassFormatError formatError) {
        return null;
    }

    protected DigestOutputStream createDigestStream(Duration start) {
        return null;
    }
}
