/*
 * Holds a transient permission, a public reader and two static fields that every instance shares.
 * Its two instance methods take exception arguments and return null without touching that state.
 */
package app.render;

import java.nio.BufferOverflowException;
import java.nio.FloatBuffer;
import java.security.BasicPermission;
import java.security.PrivilegedActionException;

public class RenderSettings {
    transient BasicPermission permission;
    public Readable reader;
    static FloatBuffer buffer;
    static Byte defaultByte;

    private NumberFormatException convertAction(final PrivilegedActionException source) {
        return null;
    }

    public IllegalMonitorStateException mapOverflow(final BufferOverflowException overflow, final Character prefix) {
        return null;
    }
}
