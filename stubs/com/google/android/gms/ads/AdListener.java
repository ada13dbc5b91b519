// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry
// reachable here serves. It is not the real library.
package com.google.android.gms.ads;

/**
 * Stand-in for the listener of an ad's life cycle. Every callback does nothing unless
 * overridden; since no ad ever loads here, only onAdFailedToLoad is ever called.
 */
public abstract class AdListener {
    /** Called when an ad has loaded; never called by the stand-in. */
    public void onAdLoaded() {
    }

    /** Called when a shown ad has been closed; never called by the stand-in. */
    public void onAdClosed() {
    }

    /**
     * Called when an ad request failed.
     *
     * @param errorCode why, such as AdRequest.ERROR_CODE_NO_FILL
     */
    public void onAdFailedToLoad(int errorCode) {
    }
}
