/*
 * Immutable pair of Size values fixed by the constructor and read through getFirst and getSecond;
 * the other four methods return null.
 */
package app.camera.focus;

import com.google.android.cameraview.Size;

import java.io.FileInputStream;
import java.io.NotSerializableException;
import java.math.BigInteger;

public class FocusPair {

    /**
     * Stores both references as given, with no null check; a null argument is returned unchanged
     * by its getter.
     */
    public FocusPair(Size x, Size y) {
        first = x;
        second = y;
    }

    private UnsupportedClassVersionError versionError;

    private FileInputStream stream;

    public NoSuchFieldError findFieldError() { return null; }

    public NotSerializableException findSerialError() { return null; }

    protected ClassNotFoundException findClassError() { return null; }

    private final Size first;

    private final Size second;


    public BigInteger computeBigInteger() { return null; }

    public Size getFirst() {
        return first;
    }

    public Size getSecond() {
        return second;
    }
}
