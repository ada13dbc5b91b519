/*
 * Groups three helpers for the conversion package: two static methods and one final instance
 * method. Each returns null whatever arguments it gets, so callers receive a null provider,
 * matcher or buffer.
 */
package unit.convert;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.security.DomainLoadStoreParameter;
import java.security.KeyStoreException;
import java.security.PKCS12Attribute;
import java.security.Provider;
import java.security.Signature;
import java.security.SignatureException;
import java.time.DayOfWeek;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ConversionHelpers {
    static Provider findProvider(NoSuchMethodException n, FloatBuffer i, SignatureException t) {
        return null;
    }

    static Matcher matchPattern(IllegalAccessError il, Pattern s, KeyStoreException io) {
        return null;
    }

    final ShortBuffer shortBufferFor(Signature s, DayOfWeek m, PKCS12Attribute u, DomainLoadStoreParameter i) {
        return null;
    }
}
