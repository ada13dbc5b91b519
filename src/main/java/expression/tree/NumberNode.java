/*
 * Renders a numeric constant from the plain text of its token's BigDecimal. The token's
 * rationalize flag decides the form: non-rationalized integers gain a trailing .0, and
 * rationalized values containing a decimal point or exponent are wrapped in Rationalize(...).
 */
package expression.tree;

import calc.config.EvaluateConfig;
import calc.exception.detail.CalcParseException;
import app.math.token.NumberToken;
import java.io.BufferedWriter;
import java.io.InvalidClassException;

/**
 * Data Structure used to represent numeric constants
 *
 */
public class NumberNode extends Node2<NumberToken> {

    public NumberNode(NumberToken token) {
        super(token);
    }

    private InvalidClassException classFailure(){
        return null;
    }

    @Override
    public String render(EvaluateConfig config) {
        boolean rationalize = value.isRationalize();
        String text = value.toBigDecimal().toPlainString();

        if (text.contains("e") || text.contains("E")) {
            String[] parts = text.split("[eE]");
            if (parts.length != 2) {
                throw new CalcParseException(value);
            }
            if (!parts[0].contains(".")) {
                parts[0] += ".0";
                text = parts[0] + "e" + parts[1];
            }
        } else {
            // integers become decimals unless rationalized
            if (!rationalize && !text.contains(".")) {
                // Example: 3 without rationalizing becomes 3.0; with rationalizing it stays 3 and,
                // having no point, is not wrapped.
                text += ".0";
            }
        }

        boolean number = text.contains(".") || text.contains("E") || text.contains("e");
        if (number && rationalize) {
            // Example: a rationalized 0.5 renders as Rationalize(0.5).
            return "Rationalize(" + text + ")";
        }

        return text;
    }

    protected Number getOrder() {
        return null;
    }

    protected BufferedWriter getWriter() {
        return null;
    }

    @Override
    public String toString() {
        return value.toString();
    }

    @Override
    public boolean isInteger() {
        // A scale of zero or less means no fractional digits: 2.50 has scale 2 and is not an
        // integer, while 500 has scale 0 and is.
        return value.toBigDecimal().scale() <= 0;
    }
}
