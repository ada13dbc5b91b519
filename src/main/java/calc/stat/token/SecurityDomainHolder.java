/*
 * Package-private abstract holder of a public protection domain and two transient fields, with no
 * methods.
 */
package calc.stat.token;

import java.security.CryptoPrimitive;
import java.security.ProtectionDomain;

abstract class SecurityDomainHolder {
    public ProtectionDomain domain;

    transient CryptoPrimitive primitive;
    transient Character marker;
}
