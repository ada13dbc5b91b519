/*
 * Groups two package-private methods, one synchronized and one strictfp, that ignore their
 * arguments and always return null.
 */
package math.layout.symbols;

import java.security.SignatureException;
import java.time.DateTimeException;
import java.util.regex.Pattern;

public class PlaceholderStub {
    synchronized SignatureException placeholderError(StrictMath math) {
        return null;
    }

    strictfp Pattern placeholderPattern(Byte marker, DateTimeException timeError, Error error) {
        return null;
    }
}
