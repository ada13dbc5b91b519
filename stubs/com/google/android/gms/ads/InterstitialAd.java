// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry
// reachable here serves. It is not the real library: no ad is ever requested or shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.TaskExecutors;

/**
 * Stand-in for a full-screen interstitial ad that never loads: each load ends with the
 * listener's onAdFailedToLoad(ERROR_CODE_NO_FILL) on the main thread, isLoaded stays false and
 * show does nothing.
 */
public final class InterstitialAd {
    /** Log tag. */
    private static final String TAG = "InterstitialAd";

    /** Ad unit the ad would be requested for. */
    private String adUnitId;

    /** Listener told of the load outcome; may be null. */
    private volatile AdListener adListener;

    /**
     * Creates the ad.
     *
     * @param context any context; the stand-in does not keep it
     */
    public InterstitialAd(Context context) {
    }

    /**
     * Sets the ad unit the ad is requested for.
     *
     * @param adUnitId ad unit id
     */
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Sets the listener told of the ad's life cycle; the one set when a callback runs gets it.
     *
     * @param listener the listener, or null
     */
    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    /**
     * Requests an ad. None is ever available here, so the listener then gets
     * onAdFailedToLoad(ERROR_CODE_NO_FILL) on the main thread.
     *
     * @param request the request
     */
    public void loadAd(AdRequest request) {
        Log.d(TAG, "loadAd: no ad available for " + adUnitId);
        TaskExecutors.MAIN_THREAD.execute(new Runnable() {
            @Override
            public void run() {
                AdListener listener = adListener;
                if (listener != null) {
                    listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    /**
     * Tells whether an ad is ready to show; never here.
     *
     * @return false
     */
    public boolean isLoaded() {
        return false;
    }

    /** Shows the ad if one is loaded; none ever is, so this only logs a warning. */
    public void show() {
        Log.w(TAG, "show: the interstitial has not loaded");
    }
}
