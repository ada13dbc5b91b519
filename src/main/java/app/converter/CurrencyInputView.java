/*
 * Presenter for the converter screen that always evaluates in decimal mode and sends each entry
 * through UnitConversionCalculator. On each compute it asks the keypad for its display state,
 * casts it to CurrencyConverterFragment and uses that fragment's current from and to units. The
 * keypad's display state must therefore be that fragment type; any other type makes the cast throw
 * ClassCastException inside the solver.
 */
package app.converter;

import android.support.v7.app.AppCompatActivity;
import app.calc.result.CalcResult;
import app.calc.task.BaseTask;
import app.math.matrix.Row;
import calculator.presenter.CalculatorContract;
import calc.config.CalculateType;
import calc.config.EvaluateConfig;
import calculator.presenter.CalculatorPresenter;
import java.io.Writer;

public class CurrencyInputView extends CalculatorPresenter implements CalculatorContract.View2 {

    protected AbstractMethodError abstractMethodError;
    public Writer writer;
    private Double doubleValue;

    public CurrencyInputView(AppCompatActivity context, CalculatorContract.Screen screen, CalculatorContract.Keypad keypad) {
        super(context, screen, keypad);
    }

    private Byte byteValue() {
        return null;
    }

    @Override
    public void showEntryWithEngine(Row row, BaseTask.Listener listener, EvaluateConfig config) {
        // The fragment and its units are looked up inside compute, not before startSolver. The
        // units used are the ones current when the solver calls compute.
        startSolver(row, new BaseTask.ResultFactory() {
            @Override
            public CalcResult compute(Row entries, EvaluateConfig config) {
                CurrencyConverterFragment fragment = (CurrencyConverterFragment) getKeypad().getDisplayState();
                return new UnitConversionCalculator().calculate(CurrencyInputView.this, entries, config, fragment.getFromCurrency(), fragment.getToCurrency());
            }
        }, config, listener);
    }

    @Override
    public EvaluateConfig getEngine() {
        // Whatever calculate type the superclass config carries, it is overwritten with DECIMAL
        // before being returned.
        EvaluateConfig engine = super.getEngine();
        engine.setCalculateType(CalculateType.DECIMAL);
        return engine;
    }

    protected NoSuchMethodError noSuchMethodError() {
        return null;
    }

}
