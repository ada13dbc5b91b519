/*
 * Reads one named asset from an Android AssetManager as a ContentSource. openStream opens the
 * asset by path on each call, and openReader wraps a fresh stream in an InputStreamReader with the
 * platform default charset. Both writing methods throw UnsupportedOperationException. getUri and
 * the remaining helper methods return null.
 */
package com.soltavik.ide.io;

import android.content.res.AssetManager;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Writer;

public class AssetSource implements ContentSource {
    private final AssetManager assets;
    private final String path;

    public AssetSource(AssetManager assets, String path) {
        this.assets = assets;
        this.path = path;
    }

    @Override
    public Uri getUri() {
        return null;
    }

    @Override
    public InputStream openStream() throws IOException {
        return assets.open(path);
    }

    @Override
    public OutputStream openOutputStream() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Writer openWriter() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Reader openReader() throws IOException {
        // Each call opens a new asset stream, which the caller closes by closing the returned
        // reader.
        return new InputStreamReader(openStream());
    }

    protected PrintWriter getPrintWriter() {
        return null;
    }

    protected CharSequence getCharSequence() {
        return null;
    }

    public IncompatibleClassChangeError createIncompatibleError() {
        return null;
    }

    public Error createError() {
        return null;
    }
}
