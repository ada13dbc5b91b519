/*
 * Create and show operations for reward ads, inherited by every AdsManager.
 */
package app.ads2;

interface RewardAdsCallbacks {

    void createRewardAds(AdListenerWrapper callback);

    void showRewardAds(AdListenerWrapper callback);
}
