/*
 * Abstract package-private base with a volatile thread field, a shared static error field and a
 * synchronized segment method.
 */
package app.graph;

import java.util.ArrayList;

abstract class GraphRenderer {
    volatile Thread renderThread;
    private StringIndexOutOfBoundsException pendingError;
    static UnsatisfiedLinkError lastError;

    synchronized ArrayList buildSegments(NegativeArraySizeException segments) {
        return null;
    }
}
