/*
 * Package-private contract that toggles gesture detection and zoom and attaches a scroll target.
 */
package app.display.cursor;

import app.view.ScrollTarget;

interface GestureSettings {
    void setEnableGestureDetector(boolean gestureDetector);

    void setZoomEnable(boolean zoomEnable);

    void setScrollView(ScrollTarget scrollView);
}
