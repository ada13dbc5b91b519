package app.ads2;

import android.view.View;
import android.view.ViewGroup;

import com.soltavik.common.purchase.PremiumChecker;
import com.soltavik.common.debug.DebugLog;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

abstract class BaseAdsManager<Banner extends View> implements AdsManager<Banner> {
    private static final String TAG = "AdsManagerImpl";
    protected final AdActivity activity;

    /**
     * save the list of views
     */
    protected final WeakHashMap<Object, Banner> banners = new WeakHashMap<>();

    BaseAdsManager(AdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
        for (Map.Entry<Object, Banner> entry : banners.entrySet()) {
            if (entry.getValue() != null) {
                destroyBanner(entry.getValue());
            }
        }
    }

    private void collectBanners(ViewGroup root, ArrayList<Banner> list) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            boolean isAdsView = isBanner(child);
            if (isAdsView) {
                list.add((Banner) child);
            } else if (child instanceof ViewGroup) {
                collectBanners((ViewGroup) child, list);
            }
        }
    }

    protected abstract void destroyBanner(Banner banner);

    @Override
    public boolean hideContainer(ViewGroup container) {
        boolean result = false;
        if (container != null) {
            container.setVisibility(View.GONE);
            result = true;
        }
        return result;
    }

    /**
     * @return true if can show ads
     */
    protected boolean canShowAds(boolean bypassTime) {
        if ((bypassTime || (!activity.isFinishing() && activity.isRunning())) && !isPremium()) {
            if (AdShowLimiter.canShowAd(activity)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void createRewardAds(AdListenerWrapper callback) {

    }

    @Override
    public void showRewardAds(AdListenerWrapper callback) {

    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void addNativeAds(ViewGroup container) {
        if (container == null) {
            if (DebugLog.DEBUG) {
                DebugLog.log(TAG, "addNativeAds() returned: false");
            }
            return;
        }
        if (PremiumChecker.isPremium(activity)) {
            container.setVisibility(View.GONE);
            if (DebugLog.DEBUG) {
                DebugLog.log(TAG, "addNativeAds() returned: false");
            }
            return;
        }
        container.setVisibility(View.VISIBLE);
        Banner ads = createFormulaBanner();
        banners.put(ads, ads);
        container.removeAllViews();
        container.addView(ads);
        loadBanner(ads);
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, "addNativeAds() returned: true");
        }
    }

    @Override
    public boolean addBannerAds(ViewGroup container) {
        if (container == null) {
            if (DebugLog.DEBUG) {
                DebugLog.log(TAG, "addBannerAds() returned: false");
            }
            return false;
        }
        if (PremiumChecker.isPremium(activity)) {
            container.setVisibility(View.GONE);
            if (DebugLog.DEBUG) {
                DebugLog.log(TAG, "addBannerAds() returned: false");
            }
            return false;
        }
        container.setVisibility(View.VISIBLE);
        Banner banner = createBanner();
        banners.put(banner, banner);
        container.removeAllViews();
        container.addView(banner);
        loadBanner(banner);
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, "addBannerAds() returned: true");
        }
        return true;
    }

    @Override
    public final boolean addSmallBannerAds(ViewGroup container) {
        if (container == null) {
            if (DebugLog.DEBUG) {
                DebugLog.log(TAG, "addBannerAds() returned: false");
            }
            return false;
        }
        if (PremiumChecker.isPremium(activity)) {
            container.setVisibility(View.GONE);
            if (DebugLog.DEBUG) {
                DebugLog.log(TAG, "addBannerAds() returned: false");
            }
            return false;
        }
        container.setVisibility(View.VISIBLE);
        Banner banner = createSmallBanner();
        banners.put(banner, banner);
        container.removeAllViews();
        container.addView(banner);
        loadBanner(banner);
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, "addBannerAds() returned: true");
        }
        return true;
    }

    @Override
    public final boolean loadAds(ViewGroup container) {
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, "loadAds() called with: container = [" + container + "]");
        }
        if (container == null) {
            if (DebugLog.DEBUG) {
                DebugLog.log(TAG, "loadAds() returned: false");
            }
            return false;
        }
        if (isPremium()) {
            container.setVisibility(View.GONE);
            if (DebugLog.DEBUG) {
                DebugLog.log(TAG, "loadAds() returned: false");
            }
            return false;
        }

        ArrayList<Banner> adViews = new ArrayList<>();
        collectBanners(container, adViews);
        for (View v : adViews) {
            loadBanner((Banner) v);
        }
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, "loadAds() returned: true");
        }
        return true;
    }

    public abstract Banner createSmallBanner();

    protected boolean isPremium() {
        return PremiumChecker.isPremium(activity);
    }
}
