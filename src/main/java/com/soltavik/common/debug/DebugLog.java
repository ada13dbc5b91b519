package com.soltavik.common.debug;

import android.util.Log;

/**
 * The app's debug logger over android.util.Log. Logging is off in this build: every call is a no-op
 * while {@link #DEBUG} is false.
 */
public final class DebugLog {
    /** Whether debug logging (and debug-only behaviour) is on. */
    public static final boolean DEBUG = false;

    private DebugLog() {
    }

    /** Logs a message at debug level under a default tag. */
    public static void log(Object message) {
        log("DebugLog", message);
    }

    /** Logs a message under the given tag at debug level. */
    public static void log(String tag, Object message) {
        if (DEBUG) Log.d(tag, String.valueOf(message));
    }

    /** Logs a message and a throwable under the given tag at error level. */
    public static void log(String tag, Object message, Throwable error) {
        if (DEBUG) Log.e(tag, String.valueOf(message), error);
    }

    /** Logs a warning under the given tag. */
    public static void w(String tag, String message) {
        if (DEBUG) Log.w(tag, message);
    }

    /** Logs a warning given as a format string and its arguments. */
    public static void warn(String format, Object... args) {
        if (DEBUG) Log.w("DebugLog", args.length == 1 ? format + ": " + args[0] : String.format(format, args));
    }

    /** Logs an error under the given tag. */
    public static void logError(String tag, String message) {
        if (DEBUG) Log.e(tag, message);
    }

}
