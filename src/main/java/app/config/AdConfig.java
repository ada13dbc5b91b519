package app.config;

/**
 * Ad and suspension settings; the implementations here may return null unit ids.
 */
public interface AdConfig {
    /**
     * true if the app is suspended
     */
    boolean isAppSuspended();

    /**
     * @return package of the new app
     */
    String getNewPackage();

    String getBannerAdUnitId();

    String getFullscreenAdUnitId();

    String getFbBannerUnitId();

    String getFbFullscreenUnitId();
}
