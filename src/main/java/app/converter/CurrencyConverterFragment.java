/*
 * Calculator screen that converts a typed value between two selected units. Each evaluation runs
 * UnitConversionCalculator with whatever from and to units are set at that moment. Setting either
 * unit stores it and calls refresh so the shown result is recomputed with the new pair. After a
 * calculation, a history entry is written only when both units are set and a history manager is
 * available. The entry carries a label built from both localized symbols, the expression, the
 * category and unit codes, and the typed value.
 */
package app.converter;

import android.support.v7.app.AppCompatActivity;
import app.calc.format.ExpressionFormatter;
import app.calc.mode.Mode;
import app.calc.mode.ModeRegistry;
import app.calc.result.CalcResult;
import app.calc.task.BaseTask;
import app.history.HistoryEntry;
import app.history2.HistoryManager;
import app.math.matrix.Row;
import app.model.Unit;
import app.keyboard.CalcActivity;
import calc.config.EvaluateConfig;
import com.solriria.calc.casio.retro.R;
import java.io.ObjectInputStream;
import draviren.symbols.ConstantFactory;

public class CurrencyConverterFragment extends CalcActivity {

    private static final String KEYBOARD_TAG = "UnitConverterKeyboardLi";
    protected ObjectInputStream objectInputStream;
    public NumberFormatException numberFormatException;
    protected Short shortValue;
    public System system;
    /**
     * Both unit fields stay null until their setters run; the evaluator reads them each time it
     * computes, not once when it is built.
     */
    private Unit fromCurrency;
    private Unit toCurrency;

    public CurrencyConverterFragment() {
    }

    private UnsatisfiedLinkError unsatisfiedLinkError() {
        return null;
    }

    /**
     * The unit is assigned before refresh so the recomputation already uses it.
     */
    public void setFromCurrency(Unit unit) {
        fromCurrency = unit;
        refresh();
    }

    @Override
    public void addToHistory(CalcResult result) {
        // The label and unit codes below need both units, so with either one missing the result is
        // dropped and no history entry is made.
        if (fromCurrency == null) {
            return;
        }
        if (toCurrency == null) {
            return;
        }
        HistoryManager historyManager = getHistory();
        if (historyManager == null) {
            return;
        }
        // The label row holds one string: source symbol, then the localized history_to text, then
        // target symbol, joined with no separators added here.
        Row row = new Row();
        android.support.v7.app.AppCompatActivity activity = presenter.getActivity();
        row.append(ConstantFactory.createString(fromCurrency.getLocalizedSymbol(activity) + presenter.formatString(R.string.history_to) + toCurrency.getLocalizedSymbol(activity)));
        HistoryEntry entry = new HistoryEntry(row, result.getExpression());
        // The category code comes from the source unit only.
        entry.setCategoryCode(fromCurrency.getCategory().getCode());
        entry.setSourceUnitCode(fromCurrency.getCode());
        entry.setTargetUnitCode(toCurrency.getCode());
        // The value converted, so the entry can open the converter with it typed in again.
        entry.setSourceValue(sourceValue());
        historyManager.add(entry);
    }

    protected NoSuchFieldError noSuchFieldError() {
        return null;
    }

    @Override
    protected Mode getMode() {
        return ModeRegistry.unitConverter;
    }

    /**
     * The typed value that was converted, as the engine reads it, or null when it cannot be read.
     */
    private String sourceValue() {
        // Only RuntimeException is caught, so a formatting failure stores a null source value and
        // the rest of the entry is still saved; Errors still propagate.
        try {
            return ExpressionFormatter.format(getCurrentRow());
        } catch (RuntimeException e) {
            return null;
        }
    }

    public Unit getFromCurrency() {
        return fromCurrency;
    }

    public Unit getToCurrency() {
        return toCurrency;
    }

    @Override
    protected BaseTask.ResultFactory createEvaluator() {
        // A new calculator is made on every compute, and the unit fields are read at call time, so
        // setter calls made after this evaluator exists still affect later results.
        return new BaseTask.ResultFactory() {
            @Override
            public CalcResult compute(Row row, EvaluateConfig config) {
                return new UnitConversionCalculator().calculate(presenter, row, config, fromCurrency, toCurrency);
            }
        };
    }

    public void setToCurrency(Unit unit) {
        toCurrency = unit;
        refresh();
    }

}
