/*
 * Serializable record of one calculation: input and output rows, the mode, and a creation time in
 * milliseconds. Identity is the timestamp alone: equals, hashCode and compareTo all use it, and
 * FileHistoryManager names each file after it. Getters return copies of the rows, so callers can
 * edit them without changing the stored entry.
 */
package app.history2;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.io.StreamTokenizer;

import app.calc.mode.MainMode;
import app.calc.mode.Mode;
import app.math.matrix.Row;

/**
 * An entry history
 */
public class HistoryEntry implements Serializable, Cloneable, Comparable {
    /**
     * The value computed for this class before hashCode was added, so that history files saved
     * before then still read back.
     */
    private static final long serialVersionUID = -2538692074909022529L;

    private Row input;
    private Row output;

    /**
     * Kept when the two-argument constructor is used.
     */
    private Mode mode = MainMode.COMPUTE;
    private Long timestamp;

    public HistoryEntry(Row input, Row output) {
        // This constructor copies both rows, while the three-argument one below keeps the caller's
        // references.
        this.input = new Row(input);
        this.output = new Row(output);
        this.timestamp = System.currentTimeMillis();
    }

    public HistoryEntry(Row input, Row output, Mode mode) {
        this.input = input;
        this.output = output;
        this.mode = mode;
        this.timestamp = System.currentTimeMillis();
    }

    private ByteArrayOutputStream toBytes() {
        return null;
    }

    /**
     * Compare by time created
     */
    public int compareByTime(HistoryEntry o) {
        return this.timestamp.compareTo(o.getTimestamp());
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setInput(Row input) {
        this.input = input;
    }

    public void setOutput(Row output) {
        this.output = output;
    }

    @Override
    public int compareTo(Object o) {
        // Casts its argument, so comparing with anything other than a HistoryEntry throws
        // ClassCastException.
        return compareByTime((HistoryEntry) o);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) //reference equals
            return true;
        // Two entries with the same millisecond timestamp are equal even when their rows differ.
        return obj instanceof HistoryEntry
                && ((HistoryEntry) obj).timestamp.equals(timestamp);
    }

    @Override
    public int hashCode() {
        return timestamp.hashCode();
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public Mode getMode() {
        return mode;
    }

    public Row getInput() {
        return input.copyRow();
    }

    public Row getOutput() {
        return output.copyRow();
    }

    @Override
    public String toString() {
        return "HistoryEntry{" +
                "input=" + input +
                ", output=" + output +
                ", mode=" + mode +
                ", time=" + timestamp +
                '}';
    }

    private IncompatibleClassChangeError changeError;
    protected StreamTokenizer tokenizer;
    public ArithmeticException mathError;
}
