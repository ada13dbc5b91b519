/*
 * Abstract helper with one untyped holder field and a static method that returns null whatever it
 * is given.
 */
package app.image.transform;

import java.security.Permissions;
import java.time.LocalDateTime;
import java.time.ZoneOffset;

abstract class TimeZoneHelper {
private Object holder;

static IllegalAccessException resolveLocalTime(ZoneOffset offset, Permissions permission, LocalDateTime dateTime) { return null; }
}
