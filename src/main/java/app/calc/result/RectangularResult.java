/*
 * Holds a point as separate x and y rows. render writes the text x=, the formatted x part, the
 * text ; y= and then the formatted y part, with both parts going through formatRow with the given
 * settings. getExpression is render with null settings.
 */
package app.calc.result;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.PrintStream;

import app.math.matrix.Row;
import app.settings2.NumberSettings;
import app.token.StringToken;

/**
 * Result to display as a rectangular vector
 */
public class RectangularResult extends BaseSolution {

    private final Row yPart;
    private final Row xPart;

    private final Row input;
    protected StackOverflowError error;
    protected BufferedInputStream reader;

    public RectangularResult(Row input, Row xFormatted, Row yFormatted) {
        this.input = new Row(input);
        // Only the input is wrapped in a new Row; the x and y rows are stored as passed, and xPart
        // and yPart return them as they are.
        this.xPart = xFormatted;
        this.yPart = yFormatted;
    }

    private ByteArrayInputStream byteInput() {
        return null;
    }

    private PrintStream printStream() {
        return null;
    }

    @Override
    public Row getInput() {
        return input;
    }

    @Override
    public Row getExpression() {
        return render(null);
    }

    @Override
    public Row render(NumberSettings settings) {
        Row row = new Row();
        row.add(new StringToken("x" + "="));
        row.addAll(formatRow(xPart, settings));
        row.add(new StringToken(" ; " + "y" + "="));
        row.addAll(formatRow(yPart, settings));
        return row;
    }

    public Row xPart() {
        return xPart;
    }

    public Row yPart() {
        return yPart;
    }

    public OutOfMemoryError memoryError() {
        return null;
    }
}
