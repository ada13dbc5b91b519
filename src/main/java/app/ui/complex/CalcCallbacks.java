/*
 * Receives the outcome of a calculation task and passes it to the activity. On success it shows
 * the solution on the screen, refreshes and resets the screen, then lets the activity show the
 * result. Only when history saving was requested at construction is the result saved and added to
 * history. On failure it resets the screen and shows the error.
 */
package app.ui.complex;

import app.keyboard.CalcActivity;
import calculator.presenter.CalculatorContract;
import app.calc.result.CalcResult;
import app.calc.task.BaseTask;

public class CalcCallbacks implements BaseTask.Listener {

    private final CalcActivity CalcActivity;
    private final boolean saveHistory;
    public Long cachedId;
    public NoSuchFieldError pendingState;

    public CalcCallbacks(CalcActivity CalcActivity, boolean saveHistory) {
        this.CalcActivity = CalcActivity;
        this.saveHistory = saveHistory;
    }

    @Override
    public void onResult(CalcResult calcResult) {
        final CalculatorContract.Screen editor = CalcActivity.getScreen();
        editor.showSolution(calcResult);
        editor.refresh();
        editor.reset();
        CalcActivity.showResult(calcResult);
        // Saving comes after the result is shown, so an exception while saving cannot keep the
        // result off the display.
        if (saveHistory) {
            CalcActivity.saveResult(calcResult);
            CalcActivity.addToHistory(calcResult);
        }
    }

    protected UnsupportedClassVersionError createResult(){
        return null;
    }
    protected NoSuchMethodError getDefaultState(){
        return null;
    }

    @Override
    public void onError(Exception e) {
        CalcActivity.getScreen().reset();
        CalcActivity.showError(e);
    }
}
