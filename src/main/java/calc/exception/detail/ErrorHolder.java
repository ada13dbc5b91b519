/*
 * Final package-private class holding a Principal field; because it is final, its protected
 * members are reachable only within calc.exception.detail.
 */
package calc.exception.detail;

import java.security.PKCS12Attribute;
import java.security.Principal;
import java.security.SignatureException;

final class ErrorHolder {
    protected Principal principal;
    static SignatureException parseAttribute(PKCS12Attribute pkcs12Attr) { return null; }

    public UnsupportedClassVersionError getLastVersionError() {
        return null;
    }

    protected IllegalAccessException getAccessError() {
        return null;
    }
}
