/*
 * Contract for an ad backend, parameterized by its banner view type. It creates, loads and places
 * banners and native ads in containers, and manages a fullscreen ad and reward ads. It also
 * mirrors activity lifecycle calls. The boolean results report whether an ad was created, placed
 * or shown.
 */
package app.ads2;

import android.view.View;
import android.view.ViewGroup;

public interface AdsManager<Banner extends View> extends RewardAdsCallbacks {

    boolean isLoaded();

    boolean hideContainer(ViewGroup container);

    boolean createFullscreenAds(AdListenerWrapper callback);

    /**
     * In AdxAdsManager, bypassTime is passed to canShowAds, the gate on time since the last shown
     * ad.
     */
    boolean showFullscreenAds(AdListenerWrapper callback, boolean bypassTime);

    boolean isBanner(Object child);

    void loadBanner(Banner view);

    void addNativeAds(ViewGroup container);

    boolean preloadFullscreenAds();

    boolean addBannerAds(ViewGroup container);

    boolean addSmallBannerAds(ViewGroup container);

    boolean loadAds(ViewGroup container);

    void onResume();

    void onPause();

    void onDestroy();

    void onCreate();

    Banner createFormulaBanner();

    Banner createBanner();
}
