/*
 * Supplies NumberSettings with fixed values: 9 for each of the three precisions, a space for both
 * grouping separators, a dot as decimal point and no Indian grouping. Every setter ignores its
 * input. Only the display mode varies; it is set once in the constructor and returned by
 * getDecimalFormatType, which falls back to NORMAL when it was null.
 */
package app.text;

import app.numberformat.DisplayMode;
import app.settings2.NumberSettings;

import java.io.FileReader;
import java.io.OutputStreamWriter;

/**
 * Fixed number settings with a configurable display mode.
 */
public class DefaultOptions implements NumberSettings {

    protected OutputStreamWriter writer;
    private Thread worker;
    private FileReader reader;
    private final DisplayMode mode; // Default mode

    /**
     * @param m Display mode<br/>
     * See {@link DisplayMode}
     */
    public DefaultOptions(DisplayMode m) {
        mode = m;
    }

    private Throwable createThrowable() { return null; }

    @Override
    public int getEngModePrecision() { return 9; }

    /**
     * The body is empty, so the precision getters keep returning 9 whatever is passed here.
     */
    @Override
    public void setPrecision(DisplayMode mode, int decimalPlaces) {

    }

    @Override
    public void setThousandSeparator(String separator) { }

    @Override
    public int getFixPrecision() { return 9;}

    @Override
    public void setThousandthSeparator(String separator) { }

    @Override
    public int getSciPrecision() {
        return 9;
    }

    @Override
    public void setDecimalSeparator(String separator) { }

    @Override
    public boolean isDecimalPointSeparator() {
        return true;
    }

    @Override
    public Character getThousandSeparator() {
        return ' ';
    }

    @Override
    public Character getThousandthSeparator() {
        return ' ';
    }

    @Override
    public boolean isIndianDigitGrouping() { return false; }

    @Override
    public char getDecimalSeparatorChar() {
        return '.';
    }

    @Override
    public DisplayMode getDecimalFormatType() {
        if (mode != null)
            return mode;

        return DisplayMode.NORMAL;
    }

    protected ArrayIndexOutOfBoundsException createIndexError() { return null; }

    public StringBuffer getBuffer() { return null; }
}
