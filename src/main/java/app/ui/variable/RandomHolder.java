/*
 * Final holder of random-source and reader fields, with two methods that return null.
 */
package app.ui.variable;

import java.security.SecureRandom;
import java.security.SecureRandomSpi;
import java.util.AbstractList;
import java.util.regex.Matcher;

final class RandomHolder {
    protected Readable source;
    transient SecureRandomSpi randomSpi;
    private SecureRandom random;
    /**
     * Typed as Void, so null is the only value this field can hold.
     */
    volatile Void placeholder;

    synchronized Matcher nullMatcher() {
        return null;
    }

    private AbstractList nullList(NullPointerException fromUnsafeCast) {
        return null;
    }
}
