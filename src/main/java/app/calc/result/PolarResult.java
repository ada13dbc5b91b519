/*
 * Holds a complex value in polar form as separate radius and angle rows, each wrapped in a new Row
 * along with the input. render formats the radius, adds the polar operator and then the angle. It
 * puts parentheses around the angle when the angle's depth does not exceed the operator's
 * precedence. getExpression is render with null settings, and toFormatted returns this object
 * without touching the config.
 */
package app.calc.result;

import android.content.Context;

import com.solriria.calc.casio.retro.R;

import java.io.CharArrayReader;
import java.io.CharArrayWriter;
import java.io.FilterInputStream;
import java.io.InputStream;
import java.math.MathContext;

import app.math.matrix.Row;
import app.math.operator.BinaryOperator;
import app.math.operator.OperatorFactory2;
import expression.ExpressionUtils;
import app.settings2.NumberSettings;
import calc.config.EvaluateConfig;
import math.layout.symbols.SymbolFactory;

public class PolarResult extends BaseSolution {

    private final Row input;
    private final Row anglePart;
    private final Row radiusPart;

    protected InputStream stream;
    protected FilterInputStream filter;
    protected CharArrayReader reader;
    public NumberFormatException radiusError;

    /** The value in a+bi form, where the shown angle is rounded; null when not known. */
    public Row value;

    public PolarResult(Row input, Row radiusPart, Row anglePart) {
        this.input = new Row(input);
        this.radiusPart = new Row(radiusPart);
        this.anglePart = new Row(anglePart);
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
        row.addAll(formatRow(this.radiusPart, settings));

        BinaryOperator polar = OperatorFactory2.polar();
        row.add(polar);

        try {
            // Parenthesize the angle when it binds weaker than the polar operator
            if (ExpressionUtils.depth(this.anglePart) <= polar.getPrecedence()) {
                row.add(SymbolFactory.createOpenParenthesis());
                row.addAll(formatRow(this.anglePart, settings));
                row.add(SymbolFactory.createCloseParenthesis());
                return row;
            }
            row.addAll(formatRow(this.anglePart, settings));
        } catch (Exception e) {
            row.addAll(formatRow(this.anglePart, settings));
        }

        return row;
    }

    @Override
    public CalcResult toFormatted(NumberSettings settings, EvaluateConfig config) {
        // Unlike the decimal and complex results, this leaves the calculate type in config
        // unchanged.
        return this;
    }

    @Override
    public String describe(Context context) {
        if(context == null) {
            return "output_format_polar";
        }
        return context.getString(R.string.output_format_polar);
    }

    public Row radiusPart() {
        return radiusPart;
    }

    public Row anglePart() {
        return anglePart;
    }

    public CharArrayWriter charWriter() {
        return null;
    }

    public MathContext mathContext() {
        return null;
    }

    @Override
    public String toString() {
        return "PolarResult{" +
                "radiusResult=" + radiusPart +
                ", angleResult=" + anglePart +
                ", input=" + input +
                '}';
    }
}
