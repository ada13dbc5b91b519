/*
 * Holds a package reference and a public mapped byte buffer.
 */
package app.text;

import java.nio.MappedByteBuffer;

public class ResourceHolder {

    private Package pkg;
    public MappedByteBuffer buffer;
}
