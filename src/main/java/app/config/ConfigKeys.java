/*
 * Holds the string keys shared by the code that reads and seeds config values.
 * AdConfigFromProvider, LocalConfigStore, OfflineRemoteConfig and Firebase lookups all use these
 * same names, so a renamed value changes which stored entry is found. The fields and helper
 * methods below the keys are not used by the key constants.
 */
package app.config;

import java.io.FileWriter;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;

/**
 * Config key
 */

public class ConfigKeys {
    /**
     * The "casio_" keys must match the parameter names stored remotely. Otherwise Firebase returns
     * its empty or false value instead of the intended one.
     */
    public static final String keySaleOff = "casio_sale_off";
    public static final String keyAppSuspended = "casio_is_app_suspended";
    public static final String keyNewPackage = "casio_new_package";
    public static final String keyAdsNetwork = "casio_ads_network";
    public static final String keyShowBanner = "casio_is_show_banner";
    public static final String keyShowAdsOnExit = "casio_show_ads_on_exit";
    public static final String keyShowAdsOnStart = "casio_show_ads_on_start";
    public static final String keyShowAdsOnSplashScreen = "casio_show_ads_on_splash_screen";
    /**
     * OfflineRemoteConfig answers the banner, big banner and full screen Facebook keys with the
     * literal string "null". LocalConfigStore seeds all three with "".
     */
    public static final String keyFbBannerUnitId = "casio_fb_unit_id_banner";
    public static final String keyFbBigBannerUnitId = "casio_fb_unit_id_big_banner";
    public static final String keyFbFullScreenUnitId = "casio_fb_unit_id_full_screen";
    public static final String keyFbNativeUnitId = "casio_fb_unit_id_native";
    public static final String keyFbRewardUnitId = "casio_fb_unit_id_reward";

    /**
     * LocalConfigStore seeds the banner, big banner and fullscreen AdMob keys but not the native
     * or reward ones. For those two, getString returns null and getBoolean returns false.
     */
    public static final String keyAdmobBannerUnitId = "casio_admob_unit_id_banner";
    public static final String keyAdmobBigBannerUnitId = "casio_admob_unit_id_big_banner";
    public static final String keyAdmobNativeUnitId = "casio_admob_unit_id_native";
    public static final String keyAdmobFullScreenUnitId = "casio_admob_unit_id_fullscreen";
    public static final String keyAdmobRewardUnitId = "casio_admob_unit_id_reward";
    public static final String keyEnableGraph = "casio_enable_graph";


    public static final String keyShowBannerTopDisplay = "casio_show_banner_top_display";

    /**
     * These three keys lack the shared prefix. LocalConfigStore.getDefaults seeds A as false and B
     * as "", but never seeds C.
     */
    public static final String keyUnusedFlagA = "zzzaabbaawwsawssadsab";
    public static final String keyUnusedFlagB = "zzzaabbaawwsawssadsa";
    public static final String keyUnusedFlagC = "zzzaabbaawwsawssadsas";

    private ClassLoader classLoader;
    public ClassCircularityError circularityError;
    public ObjectInputStream inputStream;
    private NotSerializableException serializationError;

    /**
     * Each helper method here returns null without reading any field.
     */
    private Thread getThread() {
        return null;
    }

    protected FileWriter openWriter() {
        return null;
    }

    protected IllegalThreadStateException getThreadStateError() {
        return null;
    }

    protected Short getShortValue() {
        return null;
    }
}
