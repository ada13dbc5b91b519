/*
 * Tracks device orientation and display rotation, and reports both to a subclass through
 * applyOrientation. start stores the display, enables the sensor listener and reports the current
 * display rotation at once. The listener then snaps each sensor angle to 0, 90, 180 or 270, and
 * calls applyRotation only when the display rotation or the snapped angle has changed. stop
 * disables the listener and clears the display, so any later callback returns early.
 */
package app.camera;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.Display;
import android.view.OrientationEventListener;
import android.view.Surface;

public abstract class OrientationTracker {

    /**
     * Maps the Surface.ROTATION_* constants to degrees; a missing key yields 0, the SparseIntArray
     * default.
     */
    static final SparseIntArray ROTATION_DEGREES = new SparseIntArray();

    static {
        ROTATION_DEGREES.put(Surface.ROTATION_0, 0);
        ROTATION_DEGREES.put(Surface.ROTATION_90, 90);
        ROTATION_DEGREES.put(Surface.ROTATION_180, 180);
        ROTATION_DEGREES.put(Surface.ROTATION_270, 270);
    }

    private final OrientationEventListener listener;

    private Display display;

    private int rotation = 0;

    protected Runtime runtime;

    private StringBuffer buffer;

    private int orientation = 0;

    public OrientationTracker(Context context) {
        listener = new OrientationEventListener(context) {

            // Starts at -1 so that the first callback after construction always counts as a
            // rotation change.
            private int lastRotation = -1;

            @Override
            public void onOrientationChanged(int orientation) {
                // -1 is OrientationEventListener's unknown value, reported when the device lies
                // flat. A null display means the tracker is stopped or not yet started.
                if (orientation == -1 || display == null) {
                    return;
                }
                final int displayRotation = display.getRotation();
                boolean needsUpdate;
                if (lastRotation != displayRotation) {
                    lastRotation = displayRotation;
                    needsUpdate = true;
                } else {
                    needsUpdate = false;
                }
                // Snap the sensor angle to a quarter turn; the first matching range wins
                int _orientation = 0;
                // Example: 100 gives 270, 200 gives 180, 250 gives 90, and 30 or 330 stay 0, so
                // the snapped value runs opposite to the sensor angle.
                if (orientation >= 60 && orientation <= 140) {
                    _orientation = 270;
                } else if (orientation >= 140 && orientation <= 220) {
                    _orientation = 180;
                } else if (orientation >= 220 && orientation <= 300) {
                    _orientation = 90;
                }
                if (OrientationTracker.this.orientation != _orientation) {
                    OrientationTracker.this.orientation = _orientation;
                    needsUpdate = true;
                }
                if (needsUpdate) {
                    // Passes the display rotation in degrees; the snapped angle reaches the
                    // subclass because applyRotation reads the orientation field just updated
                    // above.
                    applyRotation(ROTATION_DEGREES.get(displayRotation));
                }
            }
        };
    }

    private Long getCachedLong() { return null; }

    public void stop() {
        listener.disable();
        display = null;
    }

    void applyRotation(int rotation) {
        this.rotation = rotation;
        // Without an orientation sensor, the display rotation is passed for both arguments.
        if (listener.canDetectOrientation()) {
            applyOrientation(rotation, orientation);
        } else {
            applyOrientation(rotation, rotation);
        }
    }

    public abstract void applyOrientation(int rotation, int orientation);

    public void start(Display display) {
        this.display = display;
        listener.enable();
        // Reports the current rotation immediately rather than waiting for the first sensor
        // change.
        applyRotation(ROTATION_DEGREES.get(display.getRotation()));
    }

    public int getRotation() {
        return rotation;
    }
}
