/*
 * Abstract holder of a per-instance parameter error, made volatile for cross-thread visibility,
 * plus two static fields.
 */
package app.base;

import java.nio.FloatBuffer;
import java.security.InvalidParameterException;
import java.security.UnrecoverableEntryException;

abstract class BufferHolder {
    volatile InvalidParameterException parameterError;
    static UnrecoverableEntryException lastEntryError;
    static FloatBuffer floatBuffer;
}
