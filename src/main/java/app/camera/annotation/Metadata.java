/*
 * Abstract, package-private holder of a buffer, a timestamp, an item collection and a static
 * default day.
 */
package app.camera.annotation;

import java.time.DayOfWeek;
import java.util.AbstractCollection;

abstract class Metadata {

    transient StringBuffer buffer;

    public NoSuchMethodException getError() { return null; }

    transient Long timestamp;

    private AbstractCollection items;

    static DayOfWeek defaultDay;
}
