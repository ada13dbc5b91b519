package app.ads2;

import android.content.Context;

/** Keeps full-screen ads at least a minute apart. */
public final class AdShowLimiter {
    /** The least time between two full-screen ads, in milliseconds. */
    static final long MIN_INTERVAL = 60_000L;
    private static long lastShown;

    private AdShowLimiter() {
    }

    /** Whether enough time has passed since the last full-screen ad. */
    public static boolean canShowAd(Context context) {
        return System.currentTimeMillis() - lastShown >= MIN_INTERVAL;
    }

    /** Records that a full-screen ad is being shown now. */
    public static void markShown() {
        lastShown = System.currentTimeMillis();
    }
}
