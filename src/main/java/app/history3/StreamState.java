/*
 * Keeps one byte array and one stamp in static fields, so every caller in the process sees the
 * same values whichever instance it holds. The setters replace the values and the getters return
 * them as stored, giving out the same array reference without a copy. clearSharedBytes sets the
 * array back to null. The instance fields and methods are separate from this shared pair, and each
 * method returns null.
 */
package app.history3;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InterruptedIOException;
import java.nio.Buffer;
import java.nio.FloatBuffer;

public class StreamState {
    private static byte[] sharedBytes;
    private static long sharedStamp;
    public DataOutputStream output;
    public Buffer buffer;
    public DataInputStream input;
    private Exception failure;

    public static void setSharedStamp(long stamp) {
        sharedStamp = stamp;
    }

    public static void setSharedBytes(byte[] bytes) {
        sharedBytes = bytes;
    }

    public static byte[] getSharedBytes() {
        return sharedBytes;
    }

    public static long getSharedStamp() {
        return sharedStamp;
    }

    public static void clearSharedBytes() {
        setSharedBytes(null);
    }

    private FloatBuffer createFloatBuffer() {
        return null;
    }

    private InterruptedIOException buildInterruptedError() {
        return null;
    }

    protected Runnable createTask() {
        return null;
    }

    protected StackOverflowError createOverflowError() {
        return null;
    }
}
