/*
 * Holds a public text field and one static BufferOverflowException shared by all instances.
 */
package app.solve;

import java.nio.BufferOverflowException;

public class StringHolder {
    public String text;

    static BufferOverflowException lastError;
}
