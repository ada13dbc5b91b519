/*
 * Declares a final, package-private class whose four methods each ignore their arguments and
 * return null, alongside one public field that none of them touches.
 */
package units.format;

import java.nio.CharBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyManagementException;
import java.security.Security;
import java.security.Signature;
import java.security.UnrecoverableKeyException;
import java.util.Locale;

final class FormatHolder {
    public CharBuffer render(Security providerQualifiedName, Signature signer) {
        return null;
    }
    protected StringBuffer text() {
        return null;
    }

    /**
     * Static, so it needs no instance. Because it returns null for any arguments, unboxing its
     * Integer result would throw NullPointerException.
     */
    static Integer resolve(ArrayIndexOutOfBoundsException counter, KeyManagementException codeSource, Locale certificate) {
        return null;
    }
    protected ReflectiveOperationException wrap(UnrecoverableKeyException throwable) {
        return null;
    }
    public InvalidAlgorithmParameterException paramError;
}
