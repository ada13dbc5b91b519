/*
 * Abstract package-private class whose four methods all return null without reading their
 * arguments: findScope is static and createMethodError synchronizes on the instance. The transient
 * classCache field is not read here.
 */
package app.vector;

import java.security.IdentityScope;
import java.security.InvalidKeyException;
import java.time.Clock;
import java.util.Comparator;
import java.util.Locale;

abstract class ConfigHolder {

    transient NegativeArraySizeException classCache;

    static ArrayIndexOutOfBoundsException findScope(IdentityScope scope) {
        return null;
    }

    private InvalidKeyException createKeyError() {
        return null;
    }

    synchronized NoSuchMethodException createMethodError() {
        return null;
    }

    protected ClassLoader resolveLoader(Clock clock, Comparator comparator, NoSuchMethodError error, Locale locale) {
        return null;
    }
}
