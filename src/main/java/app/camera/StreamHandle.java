/*
 * Package-private holder of an input stream and two exception fields; its four methods all return
 * null.
 */
package app.camera;

import java.io.BufferedInputStream;
import java.io.DataOutputStream;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;

class StreamHandle {
    public BufferUnderflowException bufferState;

    public BufferedInputStream input;

    public InstantiationException cause;

    public UnknownError readHeader() { return null; }

    protected BufferOverflowException prepareBuffer() { return null; }

    protected DataOutputStream openOutput() { return null; }

    private Float computeScale() { return null; }
}
