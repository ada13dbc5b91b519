package app.ads2;

/** The ad unit of each ad place. */
public final class AdUnitIds {
    private AdUnitIds() {
    }

    /** The small banner at the bottom of the screens. */
    public static String getBannerUnitId() {
        return "banner";
    }

    /** The large banner of dialogs. */
    public static String getBigBannerUnitId() {
        return "big_banner";
    }

    /** The banner between the rows of lists. */
    public static String getNativeUnitId() {
        return "native";
    }

    /** The full-screen ad. */
    public static String getFullscreenUnitId() {
        return "fullscreen";
    }

    /** The reward ad. */
    public static String getRewardUnitId() {
        return "reward";
    }
}
