// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry
// reachable here serves. It is not the real library: no ad is ever requested or shown.
package com.google.android.gms.ads;

/**
 * Stand-in for an ad request. Requests are never sent, so it carries nothing.
 */
public final class AdRequest {
    /** Error code for "the request succeeded but there was no ad to show", as in the real library. */
    public static final int ERROR_CODE_NO_FILL = 3;

    /** Created by Builder.build. */
    private AdRequest() {
    }

    /**
     * Builds AdRequest objects.
     */
    public static final class Builder {
        /**
         * Creates the request.
         *
         * @return a new request
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
