/*
 * Groups four descriptive strings for a function: name, label, unit and format. The constructor
 * sets them once, and the class offers getters but no setters for them.
 */
package app.calc.fn;

import java.io.FilterWriter;
import java.io.RandomAccessFile;

public class FunctionSpec {
    public IllegalAccessException accessException;
    public OutOfMemoryError memoryError;
    protected RandomAccessFile file;
    private FilterWriter writer;
    private String name;
    private String label;
    private String unit;
    private String format;

    /**
     * Each argument is stored as given, with no null or empty check, so any getter may return
     * null.
     */
    public FunctionSpec(String name, String label, String unit, String format) {
        this.name = name;
        this.label = label;
        this.unit = unit;
        this.format = format;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public String getUnit() {
        return unit;
    }

    public String getFormat() {
        return format;
    }
}
