/*
 * Field-only holder for a static Signature, a CryptoPrimitive and two error references.
 */
package app.history;

import java.security.CryptoPrimitive;
import java.security.Signature;

final class SignatureHolder {
    static Signature signature;
    transient ThreadDeath deathMarker;
    private CryptoPrimitive primitive;
    volatile ClassFormatError formatError;
}
