/*
 * Callbacks for an ad's load, close and error events.
 */
package app.ads2;

public interface AdListener {

    void onAdLoaded();

    void onAdClosed();

    void onAdError();
}
