// Part of the stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which
// no registry reachable here serves. Not a class of the real library: the stand-in's
// implementation of RewardedVideoAd.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.tasks.TaskExecutors;

/**
 * Rewarded video ad that never loads: each load ends with the listener's
 * onRewardedVideoAdFailedToLoad(ERROR_CODE_NO_FILL) on the main thread, isLoaded stays false and
 * show, pause, resume and destroy do nothing.
 */
final class NoFillRewardedVideoAd implements RewardedVideoAd {
    /** Log tag. */
    private static final String TAG = "RewardedVideoAd";

    /** Listener told of the load outcome; may be null. */
    private volatile RewardedVideoAdListener listener;

    /** {@inheritDoc} */
    @Override
    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    /** Requests an ad; none is available, so the listener is told the load failed. */
    @Override
    public void loadAd(String adUnitId, PublisherAdRequest request) {
        Log.d(TAG, "loadAd: no ad available for " + adUnitId);
        TaskExecutors.MAIN_THREAD.execute(new Runnable() {
            @Override
            public void run() {
                RewardedVideoAdListener current = listener;
                if (current != null) {
                    current.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    /** No ad ever loads, so this is always false. */
    @Override
    public boolean isLoaded() {
        return false;
    }

    /** No ad is loaded, so this only logs a warning. */
    @Override
    public void show() {
        Log.w(TAG, "show: the rewarded video ad has not loaded");
    }

    /** Nothing is playing, so there is nothing to pause. */
    @Override
    public void pause(Context context) {
    }

    /** Nothing is playing, so there is nothing to resume. */
    @Override
    public void resume(Context context) {
    }

    /** Drops the listener; nothing else is held. */
    @Override
    public void destroy(Context context) {
        listener = null;
    }
}
