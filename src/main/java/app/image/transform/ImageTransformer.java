/*
 * Defines the settings a transform step can record on one image (rotations, flips, output size,
 * crop and byte limit) before a single encode.
 */
package app.image.transform;

import android.graphics.Rect;

public interface ImageTransformer {
    void rotate(int deg);
    byte[] encode();

    void setMaxBytes(long maxBytes);

    int getSourceWidth();

    int getSourceHeight();

    void setWidth(int width);

    int getWidth();

    void setHeight(int height);

    int getHeight();

    void setCrop(Rect crop);

    void flipHorizontal();

    void flipVertical();
}
