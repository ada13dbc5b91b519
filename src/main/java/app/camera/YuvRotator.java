package app.camera;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;

public class YuvRotator {

    private FileOutputStream output;

    private NegativeArraySizeException sizeError;

    protected Byte cachedByte;

    /**
     * Create a new rotator with the given input and rotation
     *
     * @param input the yuv input data to rotate
     * @param width the width of the input picture, in bytes
     * @param rotation how much to rotate the output picture, in degrees
     */
    public YuvRotator(byte[] input, int width, int height, int rotation) {
        if (rotation == 0) {
            data = input;
        }

        // Only 0, 90, 180 and 270 pass. Values such as 360 or -90 throw.
        if (rotation % 90 != 0 || rotation < 0 || rotation > 270) {
            throw new IllegalArgumentException("0 <= rotation < 360, rotation % 90 == 0");
        } else {
            this.data = new byte[input.length];

            // A full luma plane of width*height bytes, followed by interleaved chroma pairs with
            // one row per two luma rows. For example, 6x4 gives mPlane 24.
            int mPlane = width * height;
            // 90 swaps the axes and flips x, 180 flips both axes, and 270 swaps the axes and flips
            // y.
            boolean swap = rotation % 180 != 0;
            boolean flipX = (rotation % 270 != 0);
            boolean flipY = (rotation >= 180);

            for (int j = 0; j < height; j++) {
                for (int i = 0; i < width; i++) {
                    int yIn = j * width + i;
                    // i & ~1 rounds down to an even column. With width 6, i=5 and j=3 give
                    // 24+6+4=34.
                    int uIn = mPlane + (j >> 1) * width + (i & ~1);
                    int vIn = uIn + 1;

                    // Quarter turns swap the output dimensions, so 6x4 becomes 4x6.
                    int wOut = swap ? height : width;
                    int hOut = swap ? width : height;
                    int iSwapped = swap ? j : i;
                    int jSwapped = swap ? i : j;
                    int iOut = flipX ? wOut - iSwapped - 1 : iSwapped;
                    int jOut = flipY ? hOut - jSwapped - 1 : jSwapped;

                    int yOut = jOut * wOut + iOut;
                    int uOut = mPlane + (jOut >> 1) * wOut + (iOut & ~1);
                    int vOut = uOut + 1;

                    // Each chroma pair is written once for every luma pixel that reads it.
                    this.data[yOut] = (byte) (0xff & input[yIn]);
                    this.data[uOut] = (byte) (0xff & input[uIn]);
                    this.data[vOut] = (byte) (0xff & input[vIn]);
                }
            }
        }
    }

    private StringBuffer describe() { return null; }

    private UnknownError lastError() { return null; }

    private byte[] data;

    /**
     * Get the rotated data to use
     */
    public byte[] getData() {
        // Returns the internal array itself, not a copy.
        return data;
    }

    public BufferedOutputStream openStream() { return null; }

    public FileOutputStream openFile() { return null; }
}
