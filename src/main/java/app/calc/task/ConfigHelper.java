/*
 * Package-private final class with one transient locale field and four methods, each returning
 * null without reading its arguments or the field.
 */
package app.calc.task;

import app.ui.ConversionFragment;

import java.security.Key;
import java.util.HashMap;
import java.util.Locale;

final class ConfigHelper {
    transient Locale locale;

    private NoSuchMethodException buildException(NegativeArraySizeException e) {
        return null;
    }

    static Key getKey() {
        return null;
    }

    public IllegalArgumentException getArgumentError() {
        return null;
    }

    protected InternalError resolve(HashMap hashMap, NoClassDefFoundError error, ConversionFragment conversionFragment) {
        return null;
    }
}
