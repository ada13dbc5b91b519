// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry
// reachable here serves. It is not the real library: no ad is ever requested or shown.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;

import java.util.Arrays;

/**
 * Stand-in for an Ad Manager banner view: a plain, empty FrameLayout in which no ad ever loads,
 * so it takes no room unless its layout parameters give it some.
 */
public class PublisherAdView extends FrameLayout {
    /** Log tag. */
    private static final String TAG = "PublisherAdView";

    /** Sizes the banner would accept. */
    private AdSize[] adSizes = new AdSize[0];

    /** Ad unit the banner would be requested for. */
    private String adUnitId;

    /**
     * Creates the view in code.
     *
     * @param context the view's context
     */
    public PublisherAdView(Context context) {
        super(context);
    }

    /**
     * Sets the sizes the banner accepts.
     *
     * @param sizes the sizes
     */
    public void setAdSizes(AdSize... sizes) {
        adSizes = sizes.clone();
    }

    /**
     * Sets the ad unit the banner is requested for.
     *
     * @param adUnitId ad unit id
     */
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Requests an ad. None is ever available here, so the view stays empty.
     *
     * @param request the request
     */
    public void loadAd(PublisherAdRequest request) {
        Log.d(TAG, "loadAd: no ad available for " + adUnitId + " " + Arrays.toString(adSizes));
    }

    /** Releases the banner: empties the view. */
    public void destroy() {
        removeAllViews();
    }
}
