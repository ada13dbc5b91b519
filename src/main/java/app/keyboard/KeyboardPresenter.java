package app.keyboard;

import android.content.SharedPreferences;
import android.os.Bundle;

import app.calc.display.DisplayMode;
import app.calc.result.CalcResult;
import app.math.matrix.Row;
import app.token.Token;
import app.view.button.CommandMode;
import calculator.presenter.CalculatorContract;

/**
 * Presenter behind the keyboard fragment, which holds the current row, the history and the result.
 */
public interface KeyboardPresenter extends KeyboardActions {

    /** Writes this presenter's state into the keyboard preferences when it leaves the stack. */
    void saveTo(SharedPreferences.Editor editor);

    /** Reads back what saveTo wrote, when the presenter is pushed. */
    void loadFrom(SharedPreferences prefs);

    void onPreferenceChanged(SharedPreferences preferences, String key);

    void saveState(Bundle outState);

    /**
     * May be called more than once, from both setCallback and setDisplayState.
     */
    void attachView(CalculatorContract.View2 view);

    void setRow(Row row);

    /**
     * Inserts a function token, such as a menu's Det( or a list pick, at the cursor.
     */
    void insertFunction(Token function);

    /**
     * Paste passes every token of the clipboard row in order.
     */
    void insertTokens(Token... tokens);

    /**
     * Called after the mode has been rebuilt, using the same bundle that saveState filled.
     */
    void restoreState(Bundle savedInstance);

    /** The presenter comes back on top of the keyboard's stack. */
    void activate();

    /** Another presenter is pushed above this one. */
    void deactivate();

    /** Redraws the input and the status flags, as when the display resumes. */
    void refresh();

    CommandMode getCommandMode();

    Row getCurrentRow();

    /** The last result, or null when none is shown. */
    CalcResult getResult();

    /** Sets whether the display shows the input or a result. */
    void setDisplayMode(DisplayMode mode);

    /** Whether the display shows a result rather than an input being typed. */
    boolean isShowingResult();
}
