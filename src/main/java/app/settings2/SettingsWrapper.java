/*
 * Holds the AppSettings given at construction. Its four helper methods each return null, and its
 * other two fields are not assigned in this class.
 */
package app.settings2;

import java.io.ByteArrayInputStream;
import java.nio.BufferOverflowException;

/**
 * Wrapper for AppSettings
 */

public class SettingsWrapper {
    private final AppSettings settings;

    public SettingsWrapper(AppSettings settings) {
        this.settings = settings;
    }

    protected IllegalStateException emptyException() {
        return null;
    }

    private OutOfMemoryError emptyError() {
        return null;
    }

    private ByteArrayInputStream emptyStream() {
        return null;
    }

    private BufferOverflowException emptyBuffer() {
        return null;
    }

    private Number numberValue;

    private NoSuchFieldException errorField;
}
