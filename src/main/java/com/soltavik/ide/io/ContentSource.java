package com.soltavik.ide.io;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;

/**
 * A document the editor can read from and write to.
 */
public interface ContentSource {
    /**
     * The document's address, or null if it has none.
     */
    Uri getUri();

    InputStream openStream() throws IOException;

    OutputStream openOutputStream() throws IOException;

    Writer openWriter() throws IOException;

    Reader openReader() throws IOException;
}
