/*
 * An in-memory ConfigStore of default values keyed by ConfigKeys names. getDefaults replaces the
 * map with a new one and fills it; getString and getBoolean read whichever map is current. Until
 * getDefaults has run, they return null and false. RemoteConfigHelper calls getDefaults in its
 * constructor, and again in init to hand the same values to Firebase.
 */
package app.config;

import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Default config values, used when remote config is not available.
 */

class LocalConfigStore implements ConfigStore {
    /**
     * This map starts empty, so lookups before getDefaults find nothing.
     */
    private HashMap<String, Object> values = new HashMap<>();
    private StackTraceElement stackElement;
    private OutputStream outputStream;

    @Override
    public String getString(String key) {
        if (values.containsKey(key)) {
            // Only keys stored with String values should be requested here. A Boolean entry such
            // as keyAppSuspended cannot be cast to String.
            return (String) values.get(key);
        } else {
            return null;
        }
    }

    @Override
    public Map<String, Object> getDefaults() {
        // Each call builds a new map, so a map returned by an earlier call is no longer the one
        // the getters read.
        values = new HashMap<>();

        values.put(ConfigKeys.keyAppSuspended, false);

        values.put(ConfigKeys.keyNewPackage, "");

        values.put(ConfigKeys.keyShowAdsOnExit, true);
        values.put(ConfigKeys.keyShowAdsOnStart, false);
        values.put(ConfigKeys.keyShowAdsOnSplashScreen, false);
        values.put(ConfigKeys.keyShowBanner, true);

        values.put(ConfigKeys.keyAdsNetwork, "adx");
        values.put(ConfigKeys.keyShowBannerTopDisplay, false);
        values.put(ConfigKeys.keyAdmobBannerUnitId, "");
        values.put(ConfigKeys.keyAdmobBigBannerUnitId, "");
        values.put(ConfigKeys.keyAdmobFullScreenUnitId, "");

        values.put(ConfigKeys.keyFbBannerUnitId, "");
        values.put(ConfigKeys.keyFbBigBannerUnitId, "");
        values.put(ConfigKeys.keyFbFullScreenUnitId, "");
        values.put(ConfigKeys.keyEnableGraph, true);

        values.put(ConfigKeys.keyUnusedFlagA, false);
        values.put(ConfigKeys.keyUnusedFlagB, "");

        return values;
    }

    @Override
    public boolean getBoolean(String key) {
        if (values.containsKey(key)) {
            // The value is converted through its text form. For example, stored true becomes
            // "true" and then true, while "" or a null value ("null") becomes false.
            return Boolean.valueOf(String.valueOf(values.get(key)));
        } else {
            return false;
        }
    }
}
