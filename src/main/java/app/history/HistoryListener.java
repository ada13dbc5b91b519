/*
 * Callback interface with one method, which receives the HistoryEntry involved in a history
 * change.
 */
package app.history;

public interface HistoryListener {
    void onHistoryChanged(HistoryEntry entry);
}
