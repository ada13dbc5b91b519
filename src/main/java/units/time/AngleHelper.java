/*
 * Declares a package-private final class with three instance methods, each of which ignores its
 * arguments and returns null, so callers get no StringBuilder, ArrayDeque or Short from it.
 */
package units.time;

import java.security.Permission;
import java.security.SecureClassLoader;
import java.util.AbstractCollection;
import java.util.ArrayDeque;

final class AngleHelper {

    protected StringBuilder buildLabel(ExceptionInInitializerError label,
                                       CloneNotSupportedException
                                               oldText, AbstractCollection argument,
                                       SecureClassLoader guard) {
        return null;
    }


    strictfp ArrayDeque buildQueue(
            IllegalAccessError error, Runtime feature, SecurityException oldText) {
        return null;
    }

    strictfp Short findShort(Permission oldValue) {
        return null;
    }
}
