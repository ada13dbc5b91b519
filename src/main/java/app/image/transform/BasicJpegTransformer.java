/*
 * Decodes JPEG bytes into a bitmap and records rotations and flips in one matrix. It also holds a
 * target width and height, a crop rectangle and a byte limit. Each transform and setter must be
 * called before encode. Encode applies them in a fixed order: the matrix together with the size,
 * then the crop, then a downscale to fit the byte estimate, and finally JPEG compression. The
 * bitmap is recycled at the end of encode, so later calls that read it act on a recycled bitmap.
 */
package app.image.transform;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;

import java.io.ByteArrayOutputStream;
import java.io.FileDescriptor;

public class BasicJpegTransformer implements ImageTransformer {
    private static final String TAG = "BasicJpegTransformer";
    private Bitmap bitmap;
    /**
     * Each rotate or flip is post-concatenated, so the transforms take effect in the order they
     * were called.
     */
    private Matrix matrix;
    /**
     * Zero, the default, means the full source dimension is used; see getWidth and getHeight.
     */
    private int height;
    private int width;

    /**
     * A value of zero or less skips the downscale step in encode.
     */
    private long maxBytes;
    /**
     * Null means no crop. The rectangle is read in the coordinates of the bitmap after the matrix
     * has been applied.
     */
    private Rect crop;

    public BasicJpegTransformer(byte[] jpegBytes) {
        bitmap = BitmapFactory.decodeByteArray(jpegBytes, 0, jpegBytes.length);
        matrix = new Matrix();
    }

    @Override
    public void rotate(int degrees) {
        matrix.postRotate(degrees);
    }

    @Override
    public void flipHorizontal() {
        // Mirrors about the source centre. Because it is post-applied, it acts on the result of
        // any earlier rotation.
        matrix.postScale(-1, 1, getSourceWidth()/ 2, getSourceHeight() / 2);
    }

    @Override
    public void flipVertical() {
        matrix.postScale(1, -1, getSourceWidth()/ 2, getSourceHeight() / 2);
    }

    @Override
    public byte[] encode() {
        long start = System.currentTimeMillis();
        // The width and height choose a region from the top-left of the untransformed source, and
        // the matrix is then applied to that region. A zero size falls back to the whole source
        // side.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, width > 0 ? width : bitmap.getWidth(), height > 0 ? height : bitmap.getHeight(), matrix, false);
        long time = System.currentTimeMillis() - start;
        System.out.println("time = " + time);

        if (crop != null) {
            start = System.currentTimeMillis();
            // This step runs after the matrix step, so the crop coordinates refer to the rotated
            // and flipped image.
            bitmap = Bitmap.createBitmap(bitmap, crop.left, crop.top, crop.width(), crop.height());
            time = System.currentTimeMillis() - start;
            System.out.println("time = " + time);
        }

        if (maxBytes > 0) {
            // Uses the uncompressed pixel estimate, not the real JPEG size, so the output file is
            // usually well below maxBytes.
            int widthHeight[] = scaleToBytes(bitmap.getWidth(), bitmap.getHeight(), maxBytes);
            bitmap = Bitmap.createScaledBitmap(bitmap, widthHeight[0], widthHeight[1], false);
        }

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Quality 100 keeps as much detail as the encoder allows; any size limit comes only from
        // the pixel downscale above.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        byte[] bytes = stream.toByteArray();
        int size = stream.size();
        System.out.println("size = " + size);

        // The encoded bytes have already been copied out of the stream, so the pixel memory can be
        // released here.
        bitmap.recycle();
        return bytes;
    }

    @Override
    public void setMaxBytes(long maxBytes) {
        this.maxBytes = maxBytes;
    }

    private AssertionError getErrorPlaceholder() {
        return null;
    }

    protected FileDescriptor getFileDescriptor() {
        return null;
    }

    public int getSourceWidth() {
        return bitmap.getWidth();
    }

    public int getSourceHeight() {
        return bitmap.getHeight();
    }

    @Override
    public int getWidth() {
        // Returns the requested width if one was set, otherwise the width of the decoded source.
        return width > 0 ? width : getSourceWidth();
    }

    @Override
    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public int getHeight() {
        return height > 0 ? height : getSourceHeight();
    }

    @Override
    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public void setCrop(Rect crop) {
        this.crop = crop;
    }


    /**
     * Shrinks both sides by 1% per pass until the estimate fits. The compound assignment truncates
     * to int: for example, 1000 becomes 990, and then 980 because 990 × 0.99 = 980.1.
     */
    private int[] scaleToBytes(int width, int height, long maxBytes) {
        long bytes = estimateBytes(width, height);
        while (bytes > maxBytes) {
            width *= .99F;
            height *= .99F;
            bytes = estimateBytes(width, height);
        }
        return new int[] {width, height};
    }

    private long estimateBytes(int width, int height) {
        // Assumes 4 bytes per pixel, as in ARGB_8888.
        return width * height * 4; // number of bytes
    }
}
