/*
 * Serves ads through the Mobile Ads SDK's publisher views. Banners of three sizes are built as
 * PublisherAdView with unit ids from AdUnitIds and loaded with a PublisherAdRequest. One
 * interstitial and one rewarded video are kept in fields. Premium users get no interstitial:
 * createFullscreenAds and isLoaded return false for them. showFullscreenAds and showRewardAds
 * create their ad on demand; if it isn't loaded yet, they swap in a listener that retries the show
 * when loading finishes. Lifecycle calls reach the rewarded ad before the base class.
 */
package app.ads2;

import android.view.View;
import android.view.ViewGroup;

import com.soltavik.common.purchase.PremiumChecker;
import com.soltavik.common.debug.DebugLog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.nio.MappedByteBuffer;

public class AdxAdsManager extends BaseAdsManager {
    private static final String TAG = "AdxAdsManager";
    protected ObjectInputStream listener;
    private InterstitialAd interstitial;
    private RewardedVideoAd rewardAd;
    private MappedByteBuffer buffer;

    public AdxAdsManager(AdActivity activity) {
        super(activity);
    }

    /**
     * Leaves the builder unchanged, so every publisher request goes out with default settings.
     */
    private void applyPublisherBuilder(PublisherAdRequest.Builder builder) {
    }

    /**
     * Returns false without retrying when the ad hasn't finished loading. When canShowAds allows
     * the show, the limiter is marked before show() runs, so the next call inside the interval is
     * refused.
     */
    private boolean showInterstitial(InterstitialAd interstitial, boolean bypassTime) {
        if (interstitial.isLoaded()) {
            if (canShowAds(bypassTime)) {
                AdShowLimiter.markShown();
                interstitial.show();
                return true;
            } else {
                if (DebugLog.DEBUG) {
                    DebugLog.w(TAG, "show: Can't show ads in this time, the interval time isn't long enough since last time showing ads.");
                }
                return false;
            }
        }
        return false;
    }

    /**
     * The interstitial uses a plain AdRequest shaped by AdRequestHelper, unlike banners and reward
     * ads, which use PublisherAdRequest.
     */
    private AdRequest buildAdRequest() {
        AdRequestHelper helper = new AdRequestHelper();
        AdRequest.Builder builder = new AdRequest.Builder();
        helper.applyBuilder(builder);
        return builder.build();
    }

    @Override
    protected void destroyBanner(View banner) {
        // The cast expects a view from this manager's create methods; any other View type throws
        // ClassCastException.
        destroyBanner((PublisherAdView) banner);
    }

    @Override
    public void loadBanner(View banner) {
        loadBanner((PublisherAdView) banner);
    }

    public void loadBanner(PublisherAdView publisherAdView) {
        PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();
        applyPublisherBuilder(builder);
        publisherAdView.loadAd(builder.build());
    }

    @Override
    public boolean isLoaded() {
        // The premium check comes first, so premium users see false even when an interstitial
        // exists and is loaded.
        if (PremiumChecker.isPremium(activity)) {
            return false;
        }
        return interstitial != null && interstitial.isLoaded();
    }

    @Override
    public boolean hideContainer(ViewGroup container) {
        return super.hideContainer(container);
    }

    @Override
    public boolean createFullscreenAds(final AdListenerWrapper callback) {
        if (PremiumChecker.isPremium(activity)) {
            if (DebugLog.DEBUG) {
                DebugLog.log(TAG, "createFullscreenAds() returned: false");
            }
            return false;
        }
        // Each call replaces the interstitial field with a new instance and starts a new load,
        // dropping the previous one.
        interstitial = new InterstitialAd(activity.getApplicationContext());
        interstitial.setAdUnitId(AdUnitIds.getFullscreenUnitId());
        // The wrapper forwards each event to callback only when it is non-null. This lets
        // preloadFullscreenAds pass null and still get a loading interstitial.
        interstitial.setAdListener(new AdListenerWrapper() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (callback != null) {
                    callback.onAdLoaded();
                }
                if (DebugLog.DEBUG) {
                    DebugLog.log(TAG, "AdxAdsManager.onLoaded");
                }
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                if (callback != null) {
                    callback.onAdClosed();
                }
            }

            @Override
            public void onAdError() {
                super.onAdError();
                if (callback != null) {
                    callback.onAdError();
                }
            }
        });
        interstitial.loadAd(buildAdRequest());
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, "createFullscreenAds() returned: true");
        }
        return true;
    }

    @Override
    public boolean showFullscreenAds(final AdListenerWrapper callback, final boolean bypassTime) {
        // When nothing exists yet, an interstitial is created and its load started. A fresh one
        // isn't loaded, so showInterstitial below returns false and the deferred-listener path
        // runs.
        if (interstitial == null) {
            boolean created = preloadFullscreenAds();
            if (!created) {
                if (DebugLog.DEBUG) {
                    DebugLog.w(TAG, "showFullScreenAds: Ads isn't created, call createFullscreenAds first!");
                }
                return false;
            } else if (isPremium()) {
                if (DebugLog.DEBUG) {
                    DebugLog.w(TAG, "showFullScreenAds: Premium version, can't show ads");
                }
                return false;
            }
        }
        if (showInterstitial(interstitial, bypassTime)) {
            // After a successful show, the caller's listener replaces the internal one, so it
            // receives this show's close event.
            interstitial.setAdListener(callback);
            return true;
        }
        // This applies only while the ad is still loading. The new listener retries the show with
        // the same bypassTime on load and forwards close to callback. A loaded ad refused by the
        // time gate keeps its listener and nothing retries. Either way this call returns false.
        if (!interstitial.isLoaded()) {
            interstitial.setAdListener(new AdListenerWrapper() {
                @Override
                public void onAdLoaded() {
                    showInterstitial(interstitial, bypassTime);
                }

                @Override
                public void onAdClosed() {
                    if (callback != null) {
                        callback.onAdClosed();
                    }
                }
            });
        }
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, "showFullScreenAds: Can't show ads in this time.");
        }
        return false;
    }

    @Override
    public boolean isBanner(Object child) {
        return child instanceof PublisherAdView;
    }

    @Override
    public void addNativeAds(ViewGroup container) {
        super.addNativeAds(container);
    }

    @Override
    public void createRewardAds(final AdListenerWrapper callback) {
        super.createRewardAds(callback);

        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, "AdxAdsManager.createRewardAds");
        }
        // Each call sets callback as the listener and starts a load with the reward unit id.
        rewardAd = MobileAds.getRewardedVideoAdInstance(activity);
        rewardAd.setRewardedVideoAdListener(callback);
        PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();
        applyPublisherBuilder(builder);
        rewardAd.loadAd(AdUnitIds.getRewardUnitId(), builder.build());
    }

    protected void destroyBanner(PublisherAdView banner) {
        banner.destroy();
    }

    @Override
    public boolean preloadFullscreenAds() {
        return createFullscreenAds(null);
    }

    @Override
    public View createSmallBanner() {
        return createSmallBannerAds();
    }

    public PublisherAdView createSmallBannerAds() {
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, "createSmallBannerAds() called");
        }
        PublisherAdView publisherAdView = new PublisherAdView(activity);
        // AdSize.BANNER is the standard 320x50 dp slot.
        publisherAdView.setAdSizes(AdSize.BANNER);
        publisherAdView.setAdUnitId(AdUnitIds.getBannerUnitId());
        return publisherAdView;
    }

    @Override
    public void showRewardAds(final AdListenerWrapper callback) {
        super.showRewardAds(callback);
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, "AdxAdsManager.showRewardAds");
        }

        // There are three cases. A loaded ad is shown at once with callback as listener. An
        // existing ad that is still loading gets a listener that re-enters this method on load. A
        // missing ad is created with such a listener. Example: the first call with rewardAd null
        // leads to createRewardAds, then to onAdLoaded, then to showRewardAds(callback), which
        // takes the loaded branch and shows. callback receives events only once the show call sets
        // it.
        if (rewardAd != null) {
            if (rewardAd.isLoaded()) {
                rewardAd.setRewardedVideoAdListener(callback);
                rewardAd.show();
            } else {
                rewardAd.setRewardedVideoAdListener(new AdListenerWrapper() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        showRewardAds(callback);
                    }
                });
            }
        } else {
            createRewardAds(new AdListenerWrapper() {
                @Override
                public void onAdLoaded() {
                    showRewardAds(callback);
                }
            });
        }
    }

    @Override
    public boolean addBannerAds(ViewGroup container) {
        return super.addBannerAds(container);
    }

    @Override
    public View createBanner() {
        return createBanner2();
    }

    /**
     * A 300x250 dp medium rectangle with the big-banner unit id; createBanner returns this view.
     */
    public PublisherAdView createBanner2() {
        final PublisherAdView publisherAdView = new PublisherAdView(activity);
        publisherAdView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
        publisherAdView.setAdUnitId(AdUnitIds.getBigBannerUnitId());
        return publisherAdView;
    }

    @Override
    public View createFormulaBanner() {
        return createFormulaAds();
    }

    /**
     * FLUID lets the view's height follow its content; it uses the native unit id.
     */
    public PublisherAdView createFormulaAds() {
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, "createFormulaAds() called");
        }
        PublisherAdView publisherAdView = new PublisherAdView(activity);
        publisherAdView.setAdSizes(AdSize.FLUID);
        publisherAdView.setAdUnitId(AdUnitIds.getNativeUnitId());
        return publisherAdView;
    }

    protected NoSuchFieldException emptyException() {
        return null;
    }


    @Override
    public void onResume() {
        // The rewarded ad needs the activity passed to resume, pause and destroy, and each is
        // handled before the base class's own lifecycle work.
        if (rewardAd != null) {
            rewardAd.resume(activity);
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (rewardAd != null) {
            rewardAd.pause(activity);
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (rewardAd != null) {
            rewardAd.destroy(activity);
        }
        super.onDestroy();
    }

    public InvalidObjectException emptyInvalidObject() {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public ClassLoader getLoader() {
        return null;
    }
}
