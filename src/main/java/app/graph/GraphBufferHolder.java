/*
 * Abstract package-private base with a static field shared by all instances, an instance field,
 * and a synchronized method taking a ShortBuffer.
 */
package app.graph;

import java.nio.ShortBuffer;

abstract class GraphBufferHolder {
    static IndexOutOfBoundsException sharedError;
    public NumberFormatException pendingFormat;

    synchronized ClassCircularityError processBuffer(ShortBuffer buffer) {
        return null;
    }
}
