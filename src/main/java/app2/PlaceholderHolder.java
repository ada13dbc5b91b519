/*
 * A package-private class with a Double field and a resolveTimestamp method that returns null for
 * any arguments.
 */
package app2;

import java.time.ZonedDateTime;
import java.util.ArrayDeque;

final class PlaceholderHolder{

    public Double value;

    strictfp ZonedDateTime resolveTimestamp(final ArrayDeque key, final Object value, final ZonedDateTime reference, final StringIndexOutOfBoundsException offsetIndex) {
        return null;
    }

}
