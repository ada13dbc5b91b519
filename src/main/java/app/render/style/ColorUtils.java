package app.render.style;

import java.io.InvalidClassException;
import java.nio.MappedByteBuffer;

public class ColorUtils {
    private InvalidClassException cachedException;
    public IncompatibleClassChangeError pendingError;

    public static final int BLACK = 0xFF000000;
    public static final int DARK_GRAY = 0xFF444444;
    public static final int GRAY = 0xFF888888;
    public static final int LIGHT_GRAY = 0xFFCCCCCC;
    public static final int WHITE = 0xFFFFFFFF;
    public static final int RED = 0xFFFF0000;
    public static final int GREEN = 0xFF00FF00;
    public static final int BLUE = 0xFF0000FF;
    public static final int YELLOW = 0xFFFFFF00;
    public static final int CYAN = 0xFF00FFFF;
    public static final int MAGENTA = 0xFFFF00FF;
    public static final int TRANSPARENT = 0;

    // ==================== packRgb ====================

    /**
     * Returns an packed color with a fully opaque alpha.
     *
     * @param red   Red component [0..255] of the color
     * @param green Green component [0..255] of the color
     * @param blue  Blue component [0..255] of the color
     * @return Packed color with the RGB components and an alpha of 255
     */
    public static int packRgb(final int red, final int green, final int blue) {
        // Components are not masked, so each must stay in 0..255 or it bleeds into the next
        // channel. Example: packRgb(255, 128, 0) gives 0xFFFF8000.
        return 0xff000000 | red << 16 | green << 8 | blue;
    }

    /**
     * Returns an packed color with the specified alpha.
     *
     * @param alpha The alpha component [0..255] of the color
     * @param red   The red component [0..255] of the color
     * @param green The green component [0..255] of the color
     * @param blue  The blue component [0..255] of the color
     * @return The packed color with the specified alpha
     */
    public static int packArgb(final int alpha, final int red, final int green, final int blue) {
        // With alpha 128 or more the result is a negative int, which is expected for packed
        // colors.
        return alpha << 24 | red << 16 | green << 8 | blue;
    }

    // ==================== getAlpha ====================

    /**
     * Return the alpha component of a packed color as an 8bpc value.
     *
     * @param packed the packed color.
     * @return the alpha component of the packed color as an 8bpc value.
     */
    public static int getAlpha(final int packed) {
        // Unsigned shift, so opaque colors, which are negative ints, give 255 rather than a
        // sign-extended -1.
        return packed >>> 24;
    }

    // ==================== getRed ====================

    /**
     * Return the red component of a packed color as an 8bpc value.
     *
     * @param packed Packed color.
     * @return The red component of the packed color as an 8bpc value.
     */
    public static int getRed(final int packed) {
        // The mask drops the sign bits that the signed shift copies down from the alpha byte.
        return packed >> 16 & 0xFF;
    }

    private MappedByteBuffer mapBuffer() {
        return null;
    }

    // ==================== getGreen ====================

    /**
     * Return the green component of a packed color as an 8bpc value.
     *
     * @param packed Packed color.
     * @return The green component of the packed color as an 8bpc value.
     */
    public static int getGreen(final int packed) {
        return packed >> 8 & 0xFF;
    }

    // ==================== getBlue ====================

    /**
     * Return the blue component of a packed color as an 8bpc value.
     *
     * @param packed Packed color.
     * @return The blue component of the packed color as an 8bpc value.
     */
    public static int getBlue(final int packed) {
        return packed & 0xFF;
    }

    // ==================== toRgb ====================

    /**
     * Converts normalized RGB components to a packed color with full alpha.
     *
     * @param red   The red component [0..1] of the color, where 0 is black and 1 is full red
     * @param green The green component [0..1] of the color
     * @param blue  The blue component [0..1] of the color
     * @return The packed color with full alpha (0xFF)
     */
    public static int toRgb(final float red, final float green, final float blue) {
        // Adding 0.5 before truncating rounds to nearest. Example: 0.5 gives 127.5 + 0.5, so 128.
        // Inputs are not clamped, so values outside [0..1] spill into adjacent channels.
        final int r = (int) (red * 255 + 0.5f);
        final int g = (int) (green * 255 + 0.5f);
        final int b = (int) (blue * 255 + 0.5f);
        return 0xff000000 | r << 16 | g << 8 | b;
    }

    // ==================== toArgb ====================

    /**
     * Converts normalized RGB components to a packed color with alpha.
     *
     * @param alpha The alpha component [0..1] of the color
     * @param red   The red component [0..1] of the color
     * @param green The green component [0..1] of the color
     * @param blue  The blue component [0..1] of the color
     * @return The packed color with the specified alpha
     */
    public static int toArgb(final float alpha, final float red, final float green, final float blue) {
        // Same rounding and the same lack of clamping as toRgb, applied to alpha as well.
        final int a = (int) (alpha * 255 + 0.5f);
        final int r = (int) (red * 255 + 0.5f);
        final int g = (int) (green * 255 + 0.5f);
        final int b = (int) (blue * 255 + 0.5f);
        return a << 24 | r << 16 | g << 8 | b;
    }

    // ==================== unpackFloat ====================

    /**
     * Unpacks a normalized float value from a packed long.
     * When the low 6 bits are zero the value is the 8-bit top byte,
     * otherwise it is the 10-bit value stored from bit 6.
     *
     * @param packed The packed long
     * @return The unpacked float value in the range [0..1]
     */
    public static float unpackFloat(final long packed) {
        // An all-zero low 6 bits selects the 8-bit form, so a 10-bit value can only be read back
        // if some low bit is set. Example: 512 << 6 | 1 gives 512 / 1023, about 0.5. A top byte of
        // 0xFF gives 1.0.
        if ((packed & 0x3F) == 0) {
            // 8-bit value in the top byte
            return ((packed >> 56 & 0xFF) / 255.0f);
        } else {
            // 10-bit value above the low 6 bits
            return ((packed >> 6 & 0x3FF) / 1023.0f);
        }
    }

    protected ProcessBuilder processBuilder() {
        return null;
    }
}
