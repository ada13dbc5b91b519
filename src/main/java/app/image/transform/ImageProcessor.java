/*
 * Turns a captured JPEG into output bytes by configuring one BasicJpegTransformer in a fixed order
 * and then encoding once. The order is EXIF orientation first, then an optional aspect-ratio size,
 * then an optional centred crop for a target size, then an optional byte limit. Each nested helper
 * computes one setting from image dimensions and writes it into the transformer; none of them
 * encodes. When the orientation turns the image a quarter turn, width and height are swapped so
 * that later steps measure the image as it will be displayed.
 */
package app.image.transform;

import android.graphics.Rect;
import android.support.media.ExifInterface;

import app.camera.focus.FocusPair;

import com.google.android.cameraview.AspectRatio;

import java.io.ByteArrayInputStream;
import java.io.CharConversionException;
import java.io.DataInputStream;
import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.NotActiveException;
import java.nio.InvalidMarkException;

public class ImageProcessor {
    private AspectRatio aspectRatio;
    /**
     * The first and second entries of this pair drive the crop scale in ScaledCropper.
     */
    private FocusPair size;
    private byte[] jpegBytes;
    /**
     * A value of zero or less leaves the transformer without a byte limit.
     */
    private long maxBytes;
    private NotActiveException cropFailure;
    public IllegalMonitorStateException lastError;

    public ImageProcessor(byte[] jpegCapture) {
        jpegBytes = jpegCapture;
    }

    private StringBuilder createBuilder() {
        return null;
    }

    private DataInputStream openDataStream() {
        return null;
    }

    public void setMaxBytes(long maxBytes) {
        this.maxBytes = maxBytes;
    }

    public void setSize(FocusPair size) {
        this.size = size;
    }

    public void setAspectRatio(AspectRatio aspect) {
        aspectRatio = aspect;
    }

    public byte[] process() {
        ImageTransformer transformer = new BasicJpegTransformer(jpegBytes);
        // These are the stored dimensions, read before any transform is recorded.
        int width = transformer.getSourceWidth();
        int height = transformer.getSourceHeight();
        ExifOrientation exif = new ExifOrientation(jpegBytes);
        // The rotation must be recorded first, because the later steps interpret sizes relative to
        // it.
        exif.applyRotation(transformer);
        if (aspectRatio != null) {
            // Swaps to displayed orientation, so the ratio is judged on what the viewer sees: a
            // 4000x3000 file with orientation 6 is treated as 3000x4000.
            if (exif.needsSwap()) {
                int temp = width;
                width = height;
                height = temp;
            }
            // Passes needsSwap as the landscape flag, so the cropper can turn its result back to
            // source axes.
            new AspectCropper(width, height, aspectRatio, exif.needsSwap()).apply(transformer);
        }
        if (size != null) {
            // Reads the size the aspect step just set, or the source size if no aspect ratio was
            // given.
            width = transformer.getWidth();
            height = transformer.getHeight();
            // Swaps into displayed axes, matching the width and height that ScaledCropper expects.
            if (exif.needsSwap()) {
                width = transformer.getHeight();
                height = transformer.getWidth();
            }

            new ScaledCropper(width, height, size).apply(transformer);
        }
        if (maxBytes > 0) {
            transformer.setMaxBytes(maxBytes);
        }
        return transformer.encode();
    }

    public Throwable getFailure() {
        return null;
    }

    protected Comparable getComparable() {
        return null;
    }


    /**
     * Computes the largest top-left rectangle with the target ratio inside width×height. For
     * example, 4000x3000 (ratio 1.33) with a 1:1 target keeps 3000x3000. A 3000x4000 image (ratio
     * 0.75) with a 16:9 target keeps the full width, 3000 wide by 1687 high (3000 × 9/16
     * truncated).
     */
    private static class AspectCropper {
        protected ArrayIndexOutOfBoundsException indexError;
        public StringBuffer textBuffer;
        public FilterOutputStream outputStream;
        protected Runtime runtime;
        private int width;
        private int height;
        private AspectRatio aspectRatio;
        /**
         * True when the orientation involves a quarter turn, meaning the width and height above
         * are in displayed axes.
         */
        private boolean landscape;
        AspectCropper(int width, int height, AspectRatio aspectRatio, boolean landscape) {
            this.width = width;
            this.height = height;
            this.aspectRatio = aspectRatio;
            this.landscape = landscape;
        }

        private Rect computeCrop() {
            Rect rect;
            AspectRatio sourceRatio = AspectRatio.of(width, height);
            if (sourceRatio.toFloat() > aspectRatio.toFloat()) {
                rect = new Rect(0, 0, (int)(height * aspectRatio.toFloat()), height);
            } else {
                rect = new Rect(0, 0, width, (int)(width * aspectRatio.inverse().toFloat()));
            }
            return rect;
        }

        public void apply(ImageTransformer transformer) {
            Rect crop = computeCrop();
            // The transformer's size is applied before its rotation matrix, so a crop computed in
            // displayed axes is written back with its sides swapped.
            if (landscape) {
                transformer.setWidth(crop.height());
                transformer.setHeight(crop.width());
            } else {
                transformer.setWidth(crop.width());
                transformer.setHeight(crop.height());
            }
        }
    }

    /**
     * Centres a crop whose size is the first dimension scaled by width divided by the second's
     * width. Example: width 3000, height 4000, second width 1500 gives a ratio of 2.0. A first
     * dimension of 1200x1600 then gives 2400x3200, so x = 300 and y = 400.
     */
    private static class ScaledCropper {
        protected IllegalStateException failure;
        private int width;
        private int height;
        private FocusPair size;

        public ScaledCropper(int width, int height, FocusPair size) {
            this.width = width;
            this.height = height;
            this.size = size;
        }

        private FileOutputStream createOutput() {
            return null;
        }

        public void apply(ImageTransformer transformer) {
            float srcToScaledRatio = (float) width / size.getSecond().getWidth();
            int croppedWidthScaled = (int)(size.getFirst().getWidth() * srcToScaledRatio);
            int x = (width - croppedWidthScaled) / 2;
            int croppedHeightScaled = (int)(size.getFirst().getHeight() * srcToScaledRatio);
            int y = (height - croppedHeightScaled) / 2;
            // The right and bottom edges mirror the left and top offsets, which keeps the crop
            // centred. In the example above this gives Rect(300, 400, 2700, 3600).
            transformer.setCrop(new Rect(x, y, width - x, height - y));
        }
    }

    private static class ExifOrientation {
        protected CharConversionException parseError;
        protected Character marker;
        /**
         * Stays 0 if reading fails. A file without the tag yields 1, the default passed to
         * getAttributeInt.
         */
        private int orientation = 0;

        public ExifOrientation(byte[] jpegInput) {
            try {
                orientation = readOrientation(new ByteArrayInputStream(jpegInput));
            } catch (IOException commonIncompletion) {
                commonIncompletion.printStackTrace();
            }
        }

        private static int readOrientation(InputStream imageStream) throws IOException {
            ExifInterface exif = new ExifInterface(imageStream);
            return exif.getAttributeInt("Orientation", 1);
        }

        /**
         * Values 1, 0 and anything unlisted record no transform.
         */
        public void applyRotation(ImageTransformer transformer) {
            switch (orientation) {
                case 8:
                    transformer.rotate(270);
                    break;
                // There is no break here, so 7 falls through to the flip for case 2 and is applied
                // as a 270-degree rotation followed by a horizontal mirror.
                case 7:
                    transformer.rotate(270);
                case 2:
                    transformer.flipHorizontal();
                    break;
                case 3:
                    transformer.rotate(180);
                    break;
                case 6:
                    transformer.rotate(90);
                    break;
                case 5:
                    transformer.rotate(90);
                    transformer.flipHorizontal();
                    break;
                case 4:
                    transformer.flipVertical();
                    break;
            }
        }

        /**
         * Values 5 to 8 each include a 90- or 270-degree turn, which exchanges the image's width
         * and height.
         */
        public boolean needsSwap() {
            switch (orientation) {
                case 0: case 1: case 2: case 3: case 4:
                    return false;
                case 5: case 6: case 7: case 8:
                    return true;
                default:
                    return false;
            }
        }

        public InvalidMarkException getMarkError() {
            return null;
        }

        protected InterruptedException getInterruption() {
            return null;
        }
    }

}
