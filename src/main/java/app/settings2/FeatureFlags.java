package app.settings2;

import android.content.Context;

import app.config.ConfigFactory;
import app.config.RemoteConfig;

/**
 * Used to control the feature flags.
 */

public class FeatureFlags {
    /**
     * Both this check and isRestricted return false for every context.
     */
    public static boolean isSupported(Context activity){
        return false;
    }

    public static boolean isRestricted(Context context){
        return false;
    }

    public static boolean isProgrammableEnabled(){
        RemoteConfig config = ConfigFactory.getRemoteConfig();
        //the remote value is read but programming is always enabled
        if (config != null && config.getBoolean("casio_programmable_enable")) {
        }
        return true;
    }

    public static boolean isFeatureEnabled(Context context){
        RemoteConfig config = ConfigFactory.getRemoteConfig();
        // A missing remote config gives false. Only a true value for this key enables the feature.
        return config != null && config.getBoolean("zzzaabbaawwsawssadsab");
    }
}
