/*
 * Pages through a solver result for SolveController. attach binds the controller and its
 * calculator view. setResult stores the result, resets the press counter and shows step 0, and
 * each '=' press then shows the next step through the subclass's showStep. A step usually ends
 * with showEvalResult, which restores the grid and sets EVAL_RESULT, after which clicks no longer
 * reach the handler.
 */
package app.solve.result;

import android.view.View;

import calculator.presenter.CalculatorContract;
import app.calc.display.DisplayMode;
import app.solve.SolveController;
import calc.config.EvaluateConfig;
import app.calc.result.CalcResult;
import app.calc.result.FractionResult;
import app.calc.result.ListResult;
import app.calc.result.SolutionBuilder;
import app.calc.task.BaseTask;
import com.soltavik.common.debug.DebugLog;

/**
 * Handler for show result
 */

public abstract class SolveResultHandler<R> {
    private static final String TAG = "BaseSolveResultHandler";
    protected R result;
    protected SolveController controller;
    private CalculatorContract.View2 state;
    /**
     * Step index: 0 after setResult, plus one for each '=' press.
     */
    private Integer pressCount = 0;
    /**
     * Value on screen, set through setExpression; null when no single value is shown.
     */
    private CalcResult solution;
    private int index;
    private UnsatisfiedLinkError linkError;

    public final R getResult() {
        return result;
    }

    public abstract void showStep(int step);

    /**
     * Any other button id is ignored.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.solriria.calc.casio.retro.R.id.btn_equals) {
            pressCount++;
            showStep(pressCount);
        } else if (id == com.solriria.calc.casio.retro.R.id.btn_s_to_d) {
            evaluate();
        } else if (id == com.solriria.calc.casio.retro.R.id.btn_graph) {
            controller.submitSystem();
        } else if (id == com.solriria.calc.casio.retro.R.id.btn_clear) {
            showEvalResult();
        }
    }

    /**
     * evaluate exactly value
     */
    private void evaluate() {
        // When nothing is shown, only the output format flips and the kept result is redrawn.
        if (solution == null) {
            state.getViewModel().setFractionMode(!state.getViewModel().isFractionMode());
            controller.updateOutput();
            return;
        }
        // A non-empty list opens the roots dialog and leaves the format as it is.
        if (solution instanceof ListResult && !((ListResult) solution).getNodes().isEmpty()) {
            state.showRootsDialog(((ListResult) solution));
            return;
        }
        // A fraction with a repeating form is shown in that form without flipping the format. A
        // null from visitRepeating falls through to the flip below.
        if (solution instanceof FractionResult) {
            CalcResult exactlyResult =
                    solution.visitRepeating(state.getViewModel(), state.getEngine());
            if (exactlyResult != null) {
                controller.getScreen().showSolution(exactlyResult);
                setExpression(exactlyResult);
                return;
            }
        }
        // The view model's fraction mode (its decimal output) is flipped before the SolutionBuilder
        // branch, so that branch, and the engine of the re-evaluation below, take the newly
        // selected form.
        state.getViewModel().setFractionMode(!state.getViewModel().isFractionMode());
        controller.updateOutput();
        if (solution instanceof SolutionBuilder) {
            CalcResult exactlyResult;
            // visitOther is used when fraction mode is now off and visitSolution when it is on;
            // the value shown is not stored through setExpression.
            if (!state.getViewModel().isFractionMode()) {
                exactlyResult = solution.visitOther(state.getViewModel(), state.getEngine());
                controller.getScreen().showSolution(exactlyResult);
            } else {
                exactlyResult = solution.visitSolution(state.getViewModel(), state.getEngine());
                controller.getScreen().showSolution(exactlyResult);
            }
            return;
        }
        // The config returned when complex mode is set on the engine drives the re-evaluation of
        // the shown expression.
        EvaluateConfig configForExactlyValue = state.getEngine().setComplexMode(true);
        BaseTask.Listener listener = new BaseTask.Listener() {
            @Override
            public void onResult(CalcResult calcResult) {
                if (DebugLog.DEBUG)
                    DebugLog.log(TAG, "onSuccess() called with: result = [" + calcResult + "]");
                controller.getScreen().showSolution(calcResult);
                controller.getScreen().refresh();
                controller.getScreen().reset();
                controller.getScreen().setCursorEnabled(false);
            }

            @Override
            public void onError(Exception e) {
                // On failure only the screen is reset.
                controller.getScreen().reset();
            }
        };
        controller.getCalculatorView().showEntryWithEngine(solution.getExpression(), listener, configForExactlyValue);
    }

    /**
     * The result line is emptied and the grid is hidden, so a solution can take its place.
     */
    private void clearResult() {
        controller.clearOutput();
        controller.getScreen().setMatrixMode(false);
    }

    /**
     * The calculator view is read once here; SolveController calls this again when its view
     * changes.
     */
    public final void attach(SolveController controller) {
        this.state = controller.getCalculatorView();
        this.controller = controller;
    }

    protected void setExpression(CalcResult expression) {
        this.solution = expression;
        controller.setCurrentResult(expression);
    }

    /**
     * Subclasses call this first and then store their variables, so step 0 is already on screen
     * when they do.
     */
    public void setResult(R result) {
        setExpression(null);
        this.result = result;
        pressCount = 0;
        clearResult();
        showStep(pressCount);
    }

    /**
     * Only the result is dropped; the shown value and the counter stay until the next setResult.
     */
    public void release() {
        this.result = null;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    void showEvalResult() {
        controller.getScreen().setMatrixMode(true);
        controller.restoreOutput();
        controller.setDisplayMode(DisplayMode.EVAL_RESULT);
    }

    public int getIndex() {
        return index;
    }
}
