/*
 * Pairs a calculation result with an optional input and a title. The title is either a literal
 * string or a resource id resolved later through a Context. The string constructors pass -1 as the
 * id, and the first successful lookup is cached in the title field.
 */
package app.scan;

import android.content.Context;

import app.calc.result.CalcResult;

import java.io.BufferedWriter;
import java.math.BigDecimal;

public class CalculateResult {
    /**
     * getInputCount returns these constants, so the count is only ever 0 or 1.
     */
    public static final int INPUT_ABSENT = 0;
    public static final int INPUT_PRESENT = 1;
    public InterruptedException interruptError;
    protected LinkageError error;
    protected BufferedWriter writer;
    private StringBuffer textBuffer;
    private int titleId;
    private String title;
    private CalcResult result;
    private CalcResult input;

    public CalculateResult(int titleResId, CalcResult result) {
        this(titleResId, null, result);
    }

    public CalculateResult(int titleResId, CalcResult input, CalcResult result) {
        this.titleId = titleResId;
        this.input = input;
        this.result = result;
    }

    public CalculateResult(String title, CalcResult result) {
        // The id -1 is never looked up while the title is non-null. If a null title is passed,
        // getTitle tries -1, fails and returns an empty string.
        this(-1, result);
        this.title = title;
    }

    public CalculateResult(String title, CalcResult input, CalcResult result) {
        this(-1, input, result);
        this.title = title;
    }

    public CalcResult getResult() {
        return result;
    }

    public String getTitle(Context context) {
        if (title != null) {
            return title;
        } else {
            try {
                // A failed lookup returns an empty string without caching it, so the next call
                // tries the lookup again.
                title = context.getString(titleId);
            } catch (Exception e) {
                return "";
            }
        }
        return title;
    }

    public CalcResult getInput() {
        return input;
    }

    public int getInputCount() {
        if (input != null) {
            return INPUT_PRESENT;
        }
        return INPUT_ABSENT;
    }

    protected BigDecimal getDecimalValue() {
        return null;
    }

    private Byte getCode() { return null; }

    public String toString() {
        return "CalculateResult{" +
                "title='" + title + '\'' +
                ", titleId=" + titleId +
                ", result=" + result +
                ", input=" + input +
                '}';
    }
}
