package com.soltavik.common.utils;

import android.util.Base64;
import java.nio.charset.StandardCharsets;

/**
 * A two-way codec for values the app stores in its preferences (font and theme names): the text's
 * UTF-8 bytes are mixed with the key's bytes and written as Base64. decode(encode(x, k), k) gives x,
 * also with an empty key.
 */
public final class StringCodec {
    private StringCodec() {
    }

    /** Encodes a value with the key. */
    public static String encode(String value, String key) {
        return Base64.encodeToString(mix(value.getBytes(StandardCharsets.UTF_8), key), Base64.NO_WRAP);
    }

    /** Decodes a value that {@link #encode} made with the same key; "" gives "". */
    public static String decode(String value, String key) {
        return new String(mix(Base64.decode(value, Base64.NO_WRAP), key), StandardCharsets.UTF_8);
    }

    private static byte[] mix(byte[] data, String key) {
        byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; keyBytes.length > 0 && i < data.length; i++) {
            data[i] ^= keyBytes[i % keyBytes.length];
        }
        return data;
    }
}
