package app.camera.focus;

import com.google.android.cameraview.h;

import java.io.FileInputStream;
import java.io.NotSerializableException;
import java.math.BigInteger;

/**
 * Both values are final and set only in the constructor, so a pair never changes. The other
 * methods return null.
 */
public class FocusPair {

    public FocusPair(h x, h y) {
        first = x;
        second = y;
    }

    private UnsupportedClassVersionError versionError;

    private FileInputStream stream;

    public NoSuchFieldError findFieldError() { return null; }

    public NotSerializableException findSerialError() { return null; }

    protected ClassNotFoundException findClassError() { return null; }

    private final h first;

    private final h second;


    public BigInteger computeBigInteger() { return null; }

    public h getFirst() {
        return first;
    }

    public h getSecond() {
        return second;
    }
}
