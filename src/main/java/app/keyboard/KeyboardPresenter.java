package app.keyboard;

import android.content.SharedPreferences;
import android.os.Bundle;

import app.calc.result.CalcResult;
import app.calculator.CalculatorView;
import app.calc.display.DisplayMode;
import app.view.button.CommandMode;
import app.expression.ExpressionContext;
import app.history2.HistoryEntry;
import app.history2.HistoryManager;
import app.math.matrix.Row;
import app.token.Token;

/**
 * Presenter behind the keyboard fragment, which holds the current row, the history and the result.
 */
public interface KeyboardPresenter extends KeyboardActions {

    void setDimensions(int width, int height);

    void savePreferences(SharedPreferences.Editor editor);

    void loadPreferences(SharedPreferences prefs);

    void onPreferenceChanged(SharedPreferences preferences, String key);

    void saveState(Bundle outState);

    /**
     * May be called more than once, from both setCallback and setDisplayState.
     */
    void attachView(CalculatorView view);

    void setDisplayMode(DisplayMode mode);

    void setRow(Row row);

    void setContext(ExpressionContext context);

    void insertToken(Token token);

    /**
     * Paste passes every token of the clipboard row in order.
     */
    void insertTokens(Token... tokens);

    void pauseDisplay();

    void selectIndex(int point);

    /**
     * Called after the mode has been rebuilt, using the same bundle that saveState filled.
     */
    void restoreState(Bundle savedInstance);

    void resumeDisplay();

    void destroyDisplay();

    void createDisplay();

    CommandMode getCommandMode();

    Row getCurrentRow();

    HistoryManager<HistoryEntry> getHistory();

    CalcResult getResult();

    boolean hasResult();
}
