/*
 * Evaluates the expression typed on the converter keypad and converts the resulting number from
 * the source unit to the target unit. calculate validates the row, formats it to text and runs it
 * through the shared symja engine numerically. It rejects non-real results, hands the value as a
 * BigDecimal to the source unit's converter, and wraps the converted number in a one-token Row.
 * The generic evaluate entry point always throws; callers must use calculate with both units.
 */
package app.converter;

import java.math.BigDecimal;

import app.math.matrix.Row;
import app.math.rules.Evaluator;
import app.math.rules.ExpressionEvaluator;
import app.math.token.NumberToken;
import app.calc.result.CalcResult;
import app.calc.result.PlainResult;
import app.model.Unit;
import calc.config.EvaluateConfig;
import calc.exception.ReaderCalcException;
import calc.exception.detail.CalcParseException;
import calculator.presenter.CalculatorContract;

import app.calc.format.ExpressionFormatter;
import app.calc.format.ExpressionValidator;

import org.matheclipse.core.eval.ExprEvaluator;
import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IExpr;

public class UnitConversionCalculator implements Evaluator {
    public ClassNotFoundException pendingError;
    public AbstractMethodError methodError;
    
    @Override
    public CalcResult evaluate(Row row, EvaluateConfig evaluateConfig) {
        throw new UnsupportedOperationException();
    }
    
    /**
     * Calculate value (unitSource) from source -> target
     */
    public CalcResult calculate(CalculatorContract.View2 view,
                                Row row, EvaluateConfig evaluateConfig, Unit unitSource, Unit unitTarget)
    {
        // Runs before the unit check, so a malformed expression is reported even when no units are
        // selected.
        ExpressionValidator.validate(row);
        
        if (unitSource == null || unitTarget == null) {
            throw new CalcParseException("Select source unit and target unit before calculate");
        }
        String string = ExpressionFormatter.format(row, evaluateConfig);
        ExprEvaluator engine = ExpressionEvaluator.getInstance().getEngine();
        // The formatted expression text is parsed and evaluated. Any result for which isReal() is
        // false is rejected.
        IExpr value = engine.eval(F.N(engine.eval(string)));
        if (!value.isReal()) {
            throw new ReaderCalcException("Not a real number");
        }
        // Built from the formatter's text form of the real value, not directly from the double.
        BigDecimal initial = new BigDecimal(ExpressionFormatter.toNumberString(value.evalReal()));
        BigDecimal result = unitSource.getUnit()
                .convert(view.getActivity(), initial, unitTarget.getUnit());
        // The converted number goes back as a single NumberToken, so the display treats it like
        // any other one-number result.
        Row result1 = new Row();
        result1.add(new NumberToken(result));
        return new PlainResult(result1);
    }
}
