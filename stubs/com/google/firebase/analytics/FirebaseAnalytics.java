// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), which no registry
// reachable here serves. It is not the real library: events are written to the Android log and
// never sent anywhere.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.regex.Pattern;

/**
 * Stand-in for the Firebase Analytics entry point: one instance per process that writes the
 * name of each logged event to the Android log instead of uploading it.
 */
public final class FirebaseAnalytics {
    /** Log tag the events are written under. */
    private static final String TAG = "FirebaseAnalytics";

    /**
     * Event names the real library accepts: a letter, then up to 39 letters, digits or
     * underscores.
     */
    private static final Pattern EVENT_NAME = Pattern.compile("[A-Za-z][A-Za-z0-9_]{0,39}");

    /** The process-wide instance, created on the first getInstance call. */
    private static FirebaseAnalytics instance;

    /** Creates the instance; callers use getInstance. */
    private FirebaseAnalytics() {
    }

    /**
     * Returns the process-wide instance, creating it on the first call.
     *
     * @param context any context; the stand-in does not keep it
     * @return the shared instance
     */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /**
     * Logs an event: writes its name to the Android log. A name the real library would reject
     * (see EVENT_NAME) is reported as a warning and dropped, as the real library does.
     *
     * @param name   event name
     * @param params event parameters; every caller passes none, so they are not logged
     */
    public void logEvent(String name, Bundle params) {
        if (name == null || !EVENT_NAME.matcher(name).matches()) {
            Log.w(TAG, "Dropped event with invalid name: " + name);
            return;
        }
        Log.i(TAG, "logEvent: " + name);
    }
}
