/*
 * Abstract package-private base holding a month, a key error, a shared static Permissions value
 * and an index error. Its three methods each return null without using their arguments.
 */
package app.image.transform;

import java.security.AccessController;
import java.security.KeyException;
import java.security.Permissions;
import java.security.Signature;
import java.time.Month;
import java.util.regex.Matcher;

abstract class ScheduleBase {
protected Month month;
protected KeyException keyError;
static Permissions sharedPermissions;
private IndexOutOfBoundsException boundsError;

strictfp Signature signWith(AssertionError error, AccessController controller) { return null; }

public InterruptedException convertError(StackOverflowError error) { return null; }

public Matcher matchPattern(TypeNotPresentException exception) { return null; }
}
