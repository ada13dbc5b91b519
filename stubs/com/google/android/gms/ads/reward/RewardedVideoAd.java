// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry
// reachable here serves. It is not the real library.
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;

/**
 * Stand-in for a rewarded video ad, obtained from MobileAds.getRewardedVideoAdInstance.
 */
public interface RewardedVideoAd {
    /**
     * Sets the listener told of the ad's life cycle.
     *
     * @param listener the listener, or null
     */
    void setRewardedVideoAdListener(RewardedVideoAdListener listener);

    /**
     * Requests an ad.
     *
     * @param adUnitId ad unit id
     * @param request  the request
     */
    void loadAd(String adUnitId, PublisherAdRequest request);

    /**
     * Tells whether an ad is ready to show.
     *
     * @return true when an ad is loaded
     */
    boolean isLoaded();

    /** Shows the loaded ad. */
    void show();

    /**
     * Pauses the ad with its activity.
     *
     * @param context the activity
     */
    void pause(Context context);

    /**
     * Resumes the ad with its activity.
     *
     * @param context the activity
     */
    void resume(Context context);

    /**
     * Releases the ad with its activity.
     *
     * @param context the activity
     */
    void destroy(Context context);
}
