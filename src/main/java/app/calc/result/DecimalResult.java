/*
 * Wraps a single double as a decimal result. getInput and getExpression each build a fresh
 * one-token row around the value, so callers get a new row on every call. render formats the value
 * through NumberDisplay with the given settings. toFormatted sets the config to decimal
 * calculation before delegating to the base class, and the fraction, mixed and repeating visitors
 * all return null.
 */
package app.calc.result;

import android.content.Context;

import com.solriria.calc.casio.retro.R;

import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.ObjectOutputStream;

import app.math.matrix.Row;
import app.math.token.NumberToken;
import app.numberformat.DisplayMode;
import app.numberformat.NumberDisplay;
import app.settings2.NumberSettings;
import app.token.Token;
import calc.config.CalculateType;
import calc.config.EvaluateConfig;

public class DecimalResult extends BaseSolution {

    private final double value;
    protected BufferedWriter writer;

    public DecimalResult(double value) {
        this.value = value;
    }

    @Override
    public Row getInput() {
        return new Row(new Token[]{new NumberToken(value)});
    }

    @Override
    public Row getExpression() {
        return new Row(new Token[]{new NumberToken(value)});
    }

    @Override
    public Row render(NumberSettings settings) {
        return NumberDisplay.formatWithSettings(new NumberToken(value), DisplayMode.NORMAL, settings);
    }

    @Override
    public CalcResult toFormatted(NumberSettings settings, EvaluateConfig config) {
        // The passed config is changed in place, so the decimal calculate type stays set for later
        // uses of that same object.
        config.setCalculateType(CalculateType.DECIMAL);
        return super.toFormatted(settings, config);
    }

    @Override
    public String describe(Context context) {
        return context.getString(R.string.output_format_decimal);
    }

    @Override
    public CalcResult visitFraction(NumberSettings settings, EvaluateConfig config) {
        return null;
    }

    @Override
    public CalcResult visitMixed(NumberSettings settings, EvaluateConfig config) {
        return null;
    }

    @Override
    public CalcResult visitRepeating(NumberSettings settings, EvaluateConfig config) {
        return null;
    }

    private DataInputStream dataInput() {
        return null;
    }

    private ObjectOutputStream objectOutput() {
        return null;
    }

    private OutOfMemoryError memoryError() {
        return null;
    }

    public StringBuilder builder() {
        return null;
    }
}
