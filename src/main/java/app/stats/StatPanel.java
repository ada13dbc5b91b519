/*
 * Presents the statistics screen and sends its work to StatEvaluator through the presenter's
 * startSolver. A typed entry takes the normal calculator path while the data editor is selecting,
 * and goes to StatEvaluator.evaluate otherwise. Each of the four cell callbacks starts one
 * StatEvaluator computation: insert gives descriptive stats, delete the sums, change the
 * regression result and clear the chart.
 */
package app.stats;

import calc.config.EvaluateConfig;
import app.calc.result.CalcResult;
import app.calc.task.BaseTask.Listener;
import app.calc.task.BaseTask.ResultFactory;
import app.math.matrix.Row;
import calculator.presenter.CalculatorContract.Keypad;
import calculator.presenter.CalculatorContract.Screen;
import calculator.presenter.CalculatorPresenter;
import app.stats.StatListeners.CellEditListener;
import app.stats.StatListeners.MoveListener;
import app.ui.display.StatSelectionContract;
import com.solriria.calc.casio.retro.main.CalculatorActivity;

import java.io.PrintStream;

public class StatPanel extends CalculatorPresenter implements CellEditListener {
    public SecurityException securityError;
    private PrintStream printStream;

    /**
     * The superclass keeps the screen, and cancelSolver reads it back, relying on it being this
     * MoveListener.
     */
    public StatPanel(CalculatorActivity calculatorActivity, MoveListener screen, Keypad keypad) {
        super(calculatorActivity, screen, keypad);
    }

    @Override
    public Screen getScreen() {
        return cancelSolver();
    }

    /**
     * While the data editor is shown a cell's entry takes the normal calculator path. Otherwise
     * the entry is evaluated against the loaded statistics data.
     */
    @Override
    public void showEntryWithEngine(Row row, Listener ui, EvaluateConfig config) {
        if (cancelSolver().isSelecting()) {
            super.showEntryWithEngine(row, ui, config);
            return;
        }
        // The entered row is passed on, and the factory evaluates it against freshly loaded data.
        startSolver(row, new ResultFactory() {
            @Override
            public CalcResult compute(Row row, EvaluateConfig config) {
                return StatEvaluator.getInstance().evaluate(row, config);
            }
        }, config, ui);
    }

    @Override
    public void onCellInserted(Listener ui, EvaluateConfig config) {
        // No row is given because the computation reads the grid through config alone.
        startSolver(null, new ResultFactory() {
            @Override
            public CalcResult compute(Row row, EvaluateConfig config) {
                return StatEvaluator.getInstance().createDescriptiveStats(config);
            }
        }, config, ui);
    }

    @Override
    public void onCellDeleted(Listener ui, EvaluateConfig config) {
        startSolver(null, new ResultFactory() {
            @Override
            public CalcResult compute(Row row, EvaluateConfig config) {
                return StatEvaluator.getInstance().createSums(config);
            }
        }, config, ui);
    }

    @Override
    public void onCellChanged(Listener ui, EvaluateConfig config) {
        startSolver(null, new ResultFactory() {
            @Override
            public CalcResult compute(Row row, EvaluateConfig config) {
                return StatEvaluator.getInstance().createRegressionResult(config);
            }
        }, config, ui);
    }

    @Override
    public void onCellCleared(Listener ui, EvaluateConfig config) {
        // The chart result is the SeriesList of bounds, points and fitted curve.
        startSolver(null, new ResultFactory() {
            @Override
            public CalcResult compute(Row row, EvaluateConfig config) {
                return StatEvaluator.getInstance().createRegressionChart(config);
            }
        }, config, ui);
    }

    /** The statistics screen, which is also the data editor. */
    @Override
    public StatSelectionContract.Presenter getPresenter() {
        return cancelSolver();
    }

    /**
     * Uses super.getScreen() because getScreen here calls this method; calling the overridden one
     * would recurse without end.
     */
    public MoveListener cancelSolver() {
        return (MoveListener) super.getScreen();
    }
}
