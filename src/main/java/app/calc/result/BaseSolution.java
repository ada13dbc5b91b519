package app.calc.result;

import android.content.Context;

import app.calc.format.ExpressionFormatter;
import app.math.matrix.Row;
import app.math.rules.ExpressionEvaluator;
import app.math.rules.NumericEvaluator;
import app.math.token.NumberToken;
import app.numberformat.DisplayMode;
import app.numberformat.NumberDisplay;
import app.settings2.NumberSettings;
import app.token.Token;
import calc.config.CalculateType;
import calc.config.EvaluateConfig;
import calc.config.OutputFormat;

/**
 * Base of the result kinds, with the shared behaviour:
 * <ul>
 * <li>the shown row, {@link #render}, is {@link #buildTable} of the settings, which by default is
 * {@link #getExpression()} with its numbers written in the settings' number format;</li>
 * <li>the value row, {@link #getExpression()}, is {@link #getValue()}, which is
 * {@link #getDefaultTable()} (for results that are tables), empty by default; the input row is
 * {@link #getHeader()}, empty by default;</li>
 * <li>the other forms: fraction, mixed fraction and repeating decimal exist only for the kinds
 * that override them, {@link #visitSolution} is the result as it is, {@link #visitOther} its
 * decimal form, and {@link #toFormatted} the input worked out again under another config.</li>
 * </ul>
 */
public abstract class BaseSolution implements CalcResult {

    @Override
    public Row getExpression() {
        return getValue();
    }

    /**
     * The value row; by default the table of a table result.
     */
    public Row getValue() {
        return getDefaultTable();
    }

    /**
     * The value as shown with the default number format.
     */
    public Row getDisplayValue() {
        return render(null);
    }

    /**
     * The unformatted table of a table result; empty for other results.
     */
    public Row getDefaultTable() {
        return new Row();
    }

    /**
     * The title row of a table result; empty for other results.
     */
    public Row getHeader() {
        return new Row();
    }

    /**
     * The row shown for a result without any value: 0.
     */
    public Row zero() {
        return new Row(new NumberToken(0));
    }

    @Override
    public Row getInput() {
        return getHeader();
    }

    @Override
    public Row render(NumberSettings settings) {
        return buildTable(settings);
    }

    /**
     * The shown row for the given number settings; null settings keep the numbers as they are.
     */
    public Row buildTable(NumberSettings settings) {
        return formatRow(getExpression(), settings);
    }

    /**
     * A copy of row in which every decimal number token is written in the settings' number format
     * (normal, fixed, scientific, engineering); exact numbers (whole numbers, numerators,
     * denominators, radicands) are written out as they are. Null settings keep the row as it is.
     */
    protected Row formatRow(Row row, NumberSettings settings) {
        if (settings == null || row == null) {
            return row;
        }
        DisplayMode mode = settings.getDecimalFormatType();
        if (mode == null) {
            mode = DisplayMode.NORMAL;
        }
        Row formatted = new Row(row.size());
        for (Token token : row) {
            if (token instanceof NumberToken) {
                formatted.addAll(NumberDisplay.formatWithSettings((NumberToken) token,
                        ((NumberToken) token).isRationalize() ? DisplayMode.NORMAL : mode, settings));
            } else {
                formatted.add(token);
            }
        }
        return formatted;
    }

    /**
     * No label by default.
     */
    @Override
    public String describe(Context context) {
        return "";
    }

    @Override
    public boolean isExact() {
        return !isApproximate();
    }

    @Override
    public boolean isApproximate() {
        return false;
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

    /**
     * The result as it is.
     */
    @Override
    public CalcResult visitSolution(NumberSettings settings, EvaluateConfig config) {
        return this;
    }

    /**
     * The decimal form: {@link #toFormatted} under a copy of config set to decimal calculation.
     */
    @Override
    public CalcResult visitOther(NumberSettings settings, EvaluateConfig config) {
        return toFormatted(settings, new EvaluateConfig(config).setCalculateType(CalculateType.DECIMAL));
    }

    /**
     * Works the input row out again under config: as a decimal when config asks for decimal
     * calculation with normal output, otherwise through the full evaluation (which also gives
     * the degree-minute-second and polar forms). Null when there is no input row.
     */
    @Override
    public CalcResult toFormatted(NumberSettings settings, EvaluateConfig config) {
        Row input = getInput();
        if (input == null || input.isEmpty()) {
            return null;
        }
        if (config.getCalculateType() == CalculateType.DECIMAL
                && config.getOutputFormatType() == OutputFormat.NORMAL) {
            return NumericEvaluator.calculateSimple(input, ExpressionFormatter.format(input, config), config);
        }
        return ExpressionEvaluator.evaluateWithSpecialOutput(input, config, true);
    }
}
