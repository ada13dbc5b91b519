package app.codec;

import android.util.Base64;

/** Base64 encoding and decoding (android.util.Base64 flags). */
public final class Base64Codec {
    private Base64Codec() {
    }

    /** Decodes Base64 bytes. */
    public static byte[] decode(byte[] input, int flags) {
        return Base64.decode(input, flags);
    }

    /** Decodes a Base64 string. */
    public static byte[] decode(String input, int flags) {
        return Base64.decode(input, flags);
    }

    /** Encodes bytes to Base64 bytes. */
    public static byte[] encode(byte[] input, int flags) {
        return Base64.encode(input, flags);
    }

    /** Encodes bytes to a Base64 string. */
    public static String encodeToString(byte[] input, int flags) {
        return Base64.encodeToString(input, flags);
    }
}
