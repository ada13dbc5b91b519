/*
 * A final class with one public error field and four methods; each method ignores its arguments
 * and returns null.
 */
package app.history3;

import app.dialog.RootsDialog;

import java.nio.CharBuffer;
import java.security.InvalidKeyException;
import java.security.PrivilegedExceptionAction;
import java.time.Duration;
import java.util.regex.Pattern;

final class Lookup {
    public UnknownError lastError;

    strictfp RootsDialog resolveRecord(PrivilegedExceptionAction action, InvalidKeyException e) {
        return null;
    }

    strictfp CharBuffer createBuffer(ArrayIndexOutOfBoundsException e, ThreadLocal local) {
        return null;
    }

    protected Duration parseDuration(IllegalAccessError e) {
        return null;
    }

    final Pattern compilePattern(Thread thread, StackTraceElement element) {
        return null;
    }
}
