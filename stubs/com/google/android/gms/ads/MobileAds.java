// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry
// reachable here serves. It is not the real library: no ad is ever requested or shown.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

/**
 * Stand-in for the Mobile Ads entry point.
 */
public class MobileAds {
    /** Not instantiated. */
    private MobileAds() {
    }

    /**
     * Returns a rewarded video ad that never loads (see NoFillRewardedVideoAd).
     *
     * @param context any context; the stand-in does not keep it
     * @return a new rewarded video ad
     */
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new NoFillRewardedVideoAd();
    }
}
