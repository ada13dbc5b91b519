// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry
// reachable here serves. It is not the real library.
package com.google.android.gms.ads.reward;

/**
 * Stand-in for the listener of a rewarded video ad. Only the callback the stand-in ever makes is
 * declared: no ad loads here, so a load always ends in onRewardedVideoAdFailedToLoad.
 */
public interface RewardedVideoAdListener {
    /**
     * Called when an ad request failed.
     *
     * @param errorCode why, such as AdRequest.ERROR_CODE_NO_FILL
     */
    void onRewardedVideoAdFailedToLoad(int errorCode);
}
