package app.ads2;

import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * One listener for banner, full-screen and reward ads: the ad SDK's callbacks end in the app's
 * onAdLoaded, onAdClosed and onAdError.
 */
public class AdListenerWrapper extends com.google.android.gms.ads.AdListener
        implements AdListener, RewardedVideoAdListener {

    /** Called when an ad could not be loaded or shown. */
    @Override
    public void onAdError() {
    }

    /** A failed load of a full-screen ad is reported as an error. */
    @Override
    public void onAdFailedToLoad(int errorCode) {
        onAdError();
    }

    /** A failed load of a reward ad is reported as an error. */
    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        onAdError();
    }
}
