/*
 * Combines a solution and its remainder into one display row, built once in the constructor: the
 * solution tokens, a "; " token, an "R=" token, then the remainder tokens. For solution 3 and
 * remainder 1, the row holds 3, "; ", "R=" and 1, and getExpression returns that same row on every
 * call.
 */
package app.calc.result;

import java.io.CharConversionException;
import java.io.FileInputStream;
import java.io.StreamTokenizer;

import app.math.matrix.Row;
import app.token.StringToken;

public class SolutionResult extends BaseSolution {

    private final Row output;
    private final Row input;

    public SolutionResult(Row input, Row solution, Row remainder) {
        this.input = new Row(input);
        this.output = new Row();
        output.addAll(solution);
        output.add(new StringToken("; "));
        output.add(new StringToken("R="));
        output.addAll(remainder);
    }

    @Override
    public Row getInput() {
        return input;
    }

    @Override
    public Row getExpression() {
        return output;
    }

    private FileInputStream fileInput() {
        return null;
    }

    protected CharConversionException conversionError() {
        return null;
    }

    protected Integer integerValue() {
        return null;
    }

    public StreamTokenizer tokenizer() {
        return null;
    }

}
