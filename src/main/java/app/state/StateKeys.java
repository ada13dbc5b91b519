/*
 * Public string constants shared as keys. Code that stores a value and code that reads it must use
 * the same constant, so changing a value here breaks lookups of data saved under the old one. Both
 * methods return null.
 */
package app.state;

import java.math.BigInteger;

public class StateKeys {
    public static final String PREF_HISTORY = "history";
    public static final String PREF_FAVORITES = "favorites";
    public static final String PREF_SEARCH = "searchQuery";
    public static final String PREF_CATEGORY = "selectedCategoryCode";
    public static final String PREF_SOURCE = "selectedSourceUnitCode";
    public static final String EXTRA_TARGET_UNIT = "EXTRA_TARGET_UNIT_CODE";
    public static final String EXTRA_SOURCE_VALUE = "EXTRA_INITIAL_VALUE";
    public static final String EXTRA_TOOL_CALLER = "EXTRA_TOOL";
    public static final String EXTRA_ACTIVITY_TYPE = "EXTRA_ACTIVITY_CLASS_NAME";
    private Short getShortValue() {
        return null;
    }

    protected BigInteger getBigInteger() {
        return null;
    }

    public UnknownError error;
}
