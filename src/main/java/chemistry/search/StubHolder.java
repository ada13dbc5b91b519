/*
 * Holds a text buffer, a private number and a string constant that NumberCodec.decodeKeyed
 * computes once when the class loads; its three methods return null.
 */
package chemistry.search;

import app.codec.NumberCodec;

import java.io.BufferedInputStream;

public class StubHolder {
    public StringBuilder textBuffer;

    private Number value;

    public IllegalThreadStateException findError() { return null; }
    public BufferedInputStream openStream() { return null; }
    public Runtime currentRuntime() { return null; }
    public static final String BLANK = NumberCodec.decodeKeyed("");
}
