/*
 * Holds a complex value as two doubles and builds its display row on demand. When no input row is
 * given, the constructor makes one shaped as real + imaginary × i, and getInput returns that row.
 * render formats each part through NumberDisplay with the given settings, and getExpression is
 * render with null settings. toFormatted switches the passed config to decimal calculation before
 * handing over to the base class.
 */
package app.calc.result;

import android.content.Context;

import com.solriria.calc.casio.retro.R;

import java.io.ObjectStreamField;
import java.math.BigInteger;
import java.nio.FloatBuffer;

import app.math.matrix.Row;
import app.math.operator.OperatorFactory2;
import app.math.token.NumberToken;
import app.numberformat.DisplayMode;
import app.numberformat.NumberDisplay;
import app.settings2.NumberSettings;
import calc.config.CalculateType;
import calc.config.EvaluateConfig;
import draviren.symbols.ConstantFactory;

public class ComplexResult extends BaseSolution {

    private final double imaginary;
    private final double real;

    private final Row expression;

    public ComplexResult(double real, double imaginary) {
        this(null, real, imaginary);
    }

    public ComplexResult(Row expression, double real, double imaginary) {
        // With no expression, for example real 2 and imaginary 3, the input row becomes the tokens
        // 2, +, 3, ×, i.
        if(expression == null) {
            expression = new Row();
            expression.add(new NumberToken(real));
            expression.add(OperatorFactory2.addition());
            expression.add(new NumberToken(imaginary));
            expression.add(OperatorFactory2.multiplication());
            expression.add(ConstantFactory.createImaginary());
        }
        this.expression = new Row(expression);
        this.real = real;
        this.imaginary = imaginary;
    }

    @Override
    public Row getInput() {
        return expression;
    }

    @Override
    public Row getExpression() {
        return render(null);
    }

    @Override
    public Row render(NumberSettings settings) {
        Row result = new Row();
        result.addAll(NumberDisplay.formatWithSettings(new NumberToken(real), DisplayMode.NORMAL, settings));
        // A plus sign is added only for an imaginary part of zero or more. For a negative part
        // such as -3, no operator is inserted and the sign comes from the formatted number alone.
        if (imaginary >= 0) {
            result.add(OperatorFactory2.addition());
        }

        result.addAll(NumberDisplay.formatWithSettings(new NumberToken(imaginary), DisplayMode.NORMAL, settings));
        result.add(ConstantFactory.createImaginary());

        return result;
    }

    @Override
    public CalcResult toFormatted(NumberSettings settings, EvaluateConfig config) {
        // This changes the caller's config object itself before the base class uses it.
        config.setCalculateType(CalculateType.DECIMAL);
        return super.toFormatted(settings, config);
    }

    @Override
    public String describe(Context context) {
        if(context == null) {
            return "output_format_numeric_complex";
        }
        return context.getString(R.string.output_format_numeric_complex);
    }

    private BigInteger bigInteger() {
        return null;
    }

    public FloatBuffer floatBuffer() {
        return null;
    }

    public VirtualMachineError virtualMachineError() {
        return null;
    }

    public ObjectStreamField objectStreamField() {
        return null;
    }
}
