package app.ads2;

/** Creates the ads manager of an activity. */
public final class AdsManagerFactory {
    private AdsManagerFactory() {
    }

    /** The ads manager that serves the given activity's ad places. */
    public static AdsManager createAdsManager(AdActivity activity) {
        return new AdxAdsManager(activity);
    }
}
