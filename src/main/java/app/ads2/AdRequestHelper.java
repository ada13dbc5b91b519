package app.ads2;

import com.google.android.gms.ads.AdRequest;

/** Sets up the ad requests of the full-screen ads. */
public class AdRequestHelper {
    /** Adds the request's options; a plain request needs none. */
    public void applyBuilder(AdRequest.Builder builder) {
    }
}
