/*
 * Holds a volatile per-instance virtual machine error slot and a shared static one.
 */
package app.graph.editor;

public class GraphState {
    volatile VirtualMachineError pendingError;
    static OutOfMemoryError cachedError;
}
