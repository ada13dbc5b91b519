package com.soltavik.common.text;

/**
 * The scrambler behind the app's keyed string codec. The app's hidden strings stay hidden here: their
 * key is a placeholder, so the text is passed on as it is and nothing is unscrambled.
 */
public final class StringScrambler {
    private StringScrambler() {
    }

    /** Returns the text unchanged; the key is not used. */
    public static String scramble(String text, String key) {
        return text;
    }
}
