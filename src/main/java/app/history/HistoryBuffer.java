/*
 * Holds a Row reference and a NoSuchMethodError field, with no methods.
 */
package app.history;

import app.math.matrix.Row;

final class HistoryBuffer {
    public NoSuchMethodError lastError;
    private Row storage;
}
