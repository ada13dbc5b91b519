/*
 * Holds two uninitialised fields. Its two methods each return null; createDefault is static.
 */
package app.units.mass;

import java.nio.CharBuffer;

final class MassHelperTwo {
    protected Exception failure;

    private java.lang.IllegalArgumentException mapArgument(java.lang.EnumConstantNotPresentException notPresentException, Void unused, java.lang.UnsupportedOperationException unsupportedException) {
        return null;
    }

    static Integer createDefault() {
        return null;
    }

    protected CharBuffer charBuffer;
}
