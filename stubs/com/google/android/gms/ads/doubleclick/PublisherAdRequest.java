// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry
// reachable here serves. It is not the real library: no ad is ever requested or shown.
package com.google.android.gms.ads.doubleclick;

/**
 * Stand-in for an Ad Manager ad request. Requests are never sent, so it carries nothing.
 */
public final class PublisherAdRequest {
    /** Created by Builder.build. */
    private PublisherAdRequest() {
    }

    /**
     * Builds PublisherAdRequest objects.
     */
    public static final class Builder {
        /**
         * Creates the request.
         *
         * @return a new request
         */
        public PublisherAdRequest build() {
            return new PublisherAdRequest();
        }
    }
}
