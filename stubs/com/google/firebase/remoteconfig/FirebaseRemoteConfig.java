// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry
// reachable here serves. It is not the real library: it never contacts a server, so the values
// it answers with are always the defaults the app set.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Stand-in for the Remote Config client: keeps the in-app defaults given to setDefaults and
 * answers getString/getBoolean from them. A fetch completes at once without new values, so
 * activateFetched never has anything to activate.
 */
public class FirebaseRemoteConfig {
    /** Value getString returns for a key that has no default, as in the real library. */
    public static final String DEFAULT_VALUE_FOR_STRING = "";

    /** Value getBoolean returns for a key that has no default, as in the real library. */
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;

    /** Strings the real library reads as true (case-insensitive). */
    private static final Pattern TRUE_PATTERN = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);

    /** The process-wide instance, created on the first getInstance call. */
    private static FirebaseRemoteConfig instance;

    /** The defaults last given to setDefaults, as strings. */
    private final Map<String, String> defaults = new HashMap<>();

    /** The settings last given to setConfigSettings. */
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    /** Creates the instance; callers use getInstance. */
    private FirebaseRemoteConfig() {
    }

    /**
     * Returns the process-wide instance, creating it on the first call.
     *
     * @return the shared instance
     */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /**
     * Replaces the in-app defaults. Values are kept as strings: a byte array is read as UTF-8,
     * anything else through toString; null values are skipped.
     *
     * @param defaults key to default value
     */
    public synchronized void setDefaults(Map<String, Object> defaults) {
        this.defaults.clear();
        if (defaults == null) {
            return;
        }
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof byte[]) {
                this.defaults.put(entry.getKey(), new String((byte[]) value, StandardCharsets.UTF_8));
            } else if (value != null) {
                this.defaults.put(entry.getKey(), value.toString());
            }
        }
    }

    /**
     * Returns the value for a key: its default, or "" when it has none.
     *
     * @param key parameter key
     * @return the value as a string
     */
    public synchronized String getString(String key) {
        String value = defaults.get(key);
        return value != null ? value : DEFAULT_VALUE_FOR_STRING;
    }

    /**
     * Returns the value for a key read as a boolean: true when its default is one of 1, true, t,
     * yes, y or on (any case), false otherwise or when it has none.
     *
     * @param key parameter key
     * @return the value as a boolean
     */
    public synchronized boolean getBoolean(String key) {
        String value = defaults.get(key);
        if (value == null) {
            return DEFAULT_VALUE_FOR_BOOLEAN;
        }
        return TRUE_PATTERN.matcher(value).matches();
    }

    /**
     * Replaces the client settings.
     *
     * @param settings the new settings
     */
    public synchronized void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }

    /**
     * Returns the state of this client, whose settings are those last set.
     *
     * @return the client's info
     */
    public synchronized FirebaseRemoteConfigInfo getInfo() {
        final FirebaseRemoteConfigSettings current = settings;
        return new FirebaseRemoteConfigInfo() {
            @Override
            public FirebaseRemoteConfigSettings getConfigSettings() {
                return current;
            }
        };
    }

    /**
     * Fetches values from the server. There is no server here, so the returned task has already
     * completed successfully and nothing new was fetched.
     *
     * @param cacheExpirationSeconds how old cached values may be; unused
     * @return a completed, successful task
     */
    public Task<Void> fetch(long cacheExpirationSeconds) {
        return Tasks.forResult(null);
    }

    /**
     * Makes the last fetched values active. Nothing is ever fetched, so this always returns
     * false.
     *
     * @return false: there were no fetched values to activate
     */
    public boolean activateFetched() {
        return false;
    }
}
