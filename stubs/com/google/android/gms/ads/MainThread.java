// Part of the stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which
// no registry reachable here serves. Not a class of the real library: a helper of the stand-in.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs the stand-in's ad callbacks on the main thread after the current call returns, as the
 * real library delivers them; where no main looper exists they run at once.
 */
final class MainThread {
    /** Not instantiated. */
    private MainThread() {
    }

    /**
     * Runs an action on the main thread later, or at once without a main looper.
     *
     * @param action the callback to run
     */
    static void post(Runnable action) {
        Looper main = Looper.getMainLooper();
        if (main == null) {
            action.run();
        } else {
            new Handler(main).post(action);
        }
    }
}
