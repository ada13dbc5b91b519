/*
 * Runs base-N calculations for the presenter. compute hands a row straight to the Calculator for a
 * radix conversion. execute checks and normalizes the row, evaluates it at the engine's bit width,
 * and reports a one-token result in the target radix, or the failure, to a listener.
 */
package app.calc.ui;

import java.nio.ByteOrder;

import app.calc.base.Calculator;
import app.calc.base.Radix;
import calculator.presenter.CalculatorPresenter;
import expression.ExpressionUtils;
import app.calc.task.BaseTask;
import app.math.matrix.Row;
import app.math.rules.RuleChecks;
import app.math.token.NumberToken;
import app.token.Token;
import calculator.presenter.CalculatorContract;
import app.calc.format.ExpressionValidator;
import com.solriria.calc.casio.retro.main.CalculatorActivity;

public class CalcEvaluator extends CalculatorPresenter
        implements Operations.Evaluator
{
    public ByteOrder byteOrder;
    private final Calculator calculator;

    public CalcEvaluator(CalculatorActivity activity, CalculatorContract.Screen screen, CalculatorContract.Keypad keypad) {
        super(activity, screen, keypad);
        calculator = new Calculator();
    }

    /**
     * The checks run before normalizing, so a row that either check rejects throws and never
     * reaches normalize.
     */
    private Row prepare (Row row) {
        RuleChecks.check(row);
        ExpressionValidator.validate(row);
        return ExpressionUtils.normalize(row);
    }

    @Override
    public Row compute (Row row, Radix fromRadix, Radix toRadix) { return calculator.convertBase(row, fromRadix, toRadix); }

    @Override
    public void execute (Row row, Radix fromRadix, Radix toRadix, BaseTask.Listener listener) {
        try
        {
            // Any exception from preparation or evaluation is caught below and passed to onError,
            // so failures reach the listener rather than the caller.
            NumberToken number = calculator.evaluateWithBits(prepare(row.copyRow()), fromRadix, toRadix, getEngine().getBitWidth());
            Row resultRow = new Row(new Token[] { number });
            listener.onResult(new CalcResult(resultRow, toRadix));
        }
        catch (Exception e)
        {
            listener.onError(e);
        }
    }
}
