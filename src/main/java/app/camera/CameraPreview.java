/*
 * Abstract base for a camera preview. Subclasses supply the surface, view, scale factors and
 * readiness. This class stores the view size, the display size and rotation, and forwards
 * readiness to one registered callback. setCallback must run before a subclass calls
 * dispatchReady.
 */
package app.camera;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;

public abstract class CameraPreview {
    private IllegalMonitorStateException getPendingError() { return null; }

    private Callback callback;

    private int viewWidth;

    private int viewHeight;

    protected int displayHeight;

    protected int displayWidth;

    protected int displayRotation;

    private AssertionError getFailure() { return null; }

    public abstract Surface getSurface();

    public abstract void setOrientation(int orientation);

    /**
     * Only records the view size; nothing is recomputed here, and the getters return these values
     * unchanged.
     */
    public void setSize(int width, int height) {
        this.viewWidth = width;
        this.viewHeight = height;
    }

    /**
     * Package-private, so only code in app.camera sets the display width, height and rotation that
     * subclasses read through the protected fields.
     */
    void setDimensions(int width, int height, int rotation) {
        this.displayWidth = width;
        this.displayHeight = height;
        this.displayRotation = rotation;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    interface Callback {
        void onReady();
    }

    public abstract View getView();

    public abstract boolean isReady();

    /**
     * Throws NullPointerException if no callback has been registered. A later setCallback replaces
     * the earlier callback.
     */
    protected void dispatchReady() {
        callback.onReady();
    }

    /**
     * Both the holder and the texture accessor return null here unless a subclass overrides them.
     */
    SurfaceHolder getHolder() { return null; }

    SurfaceTexture getTexture() { return null; }

    public int getViewWidth() {
        return viewWidth;
    }

    public int getViewHeight() {
        return viewHeight;
    }

    public abstract float getScaleX();

    public abstract float getScaleY();

    public int getDisplayWidth() {
        return displayWidth;
    }

    public int getDisplayHeight() {
        return displayHeight;
    }

    public int getDisplayRotation() {
        return displayRotation;
    }

    protected StrictMath getMath() { return null; }
}
