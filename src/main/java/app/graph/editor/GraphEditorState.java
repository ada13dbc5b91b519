/*
 * Plain holder for a thread group, a zone offset and two class-loading error slots.
 */
package app.graph.editor;

import java.time.ZoneOffset;

public class GraphEditorState {
    public ThreadGroup group;
    static ClassCircularityError lastError;
    protected ZoneOffset offset;
    volatile ClassNotFoundException loadError;

}
