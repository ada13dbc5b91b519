/*
 * Holds a public line reader and names the compact and full keyboard layouts; getError returns
 * null.
 */
package app.keyboard;

import java.io.LineNumberReader;

public class KeyboardState {
    public LineNumberReader reader;
    private SecurityException error;

    public InternalError getError() {
        return null;
    }

    public enum KeyboardMode {
        COMPACT_KEYBOARD,
        FULL_KEYBOARD
    }
}
