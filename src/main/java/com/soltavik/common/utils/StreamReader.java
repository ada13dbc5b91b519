package com.soltavik.common.utils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import org.apache.commons.io.IOUtils;

/** Reads a whole stream into a String (UTF-8) and closes it. */
public final class StreamReader {
    private StreamReader() {
    }

    /** Reads the stream to its end as UTF-8 text and closes it. */
    public static String readAll(InputStream in) throws IOException {
        try (InputStream stream = in) {
            return IOUtils.toString(stream, StandardCharsets.UTF_8);
        }
    }
}
