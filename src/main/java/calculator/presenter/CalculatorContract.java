/*
 * Declares the contract that connects a calculator presenter with its display and its keypad.
 * View2 is the presenter side: CalculatorPresenter implements it, and the Screen and Keypad call
 * back into it. The presenter wires both parts to itself by calling Screen.bindView and
 * Keypad.addCallback, both in its constructor and whenever setScreen swaps the screen. Evaluation
 * requests go through View2. Results, errors, the cursor and messages go back out through Screen.
 * Parsed rows and key actions go to Keypad.
 */
package calculator.presenter;

import android.app.Activity;
import android.view.KeyEvent;

import app.calc.display.StatusFlags;
import app.calc.keyboard.ViewActionListener;
import app.calc.mode.Mode;
import app.calc.result.CalcResult;
import app.calc.result.ListResult;
import app.calc.task.BaseTask;
import calc.config.EvaluateConfig;
import app.display.cursor.CalculatorView;
import app.display.cursor.CursorActions;
import app.graph.editor.function.Drawable2;
import app.keyboard.KeyboardPresenter;
import app.math.matrix.Row;
import app.settings2.SettingsContract;
import app.view.button.ButtonHost;
import app.view.button.CommandMode;

import java.io.NotActiveException;
import java.nio.LongBuffer;
import java.util.List;

public abstract class CalculatorContract {
    public StringBuilder builder;
    public LongBuffer buffer;
    private NotActiveException notActiveException;
    private Number number;

    /**
     * Presenter interface: turns input rows into background evaluations, opens dialogs and
     * activities, maps hardware keys to keypad actions and turns exceptions into user-facing text.
     */
    public interface View2 {
        Screen getScreen();

        String formatString(int resId, Object... args);

        void showFragment(android.support.v4.app.DialogFragment fragment);

        void setScreen(Screen screen);

        void showMode(Mode mode);

        void showDecimalFormatDialog(Row input);

        /**
         * Runs the given factory on the input and reports to the listener. In CalculatorPresenter,
         * showEntry and showEntryWithEngine use exact evaluation instead, and starting any of them
         * cancels the task started before.
         */
        void showEvaluation(Row input, BaseTask.ResultFactory factory, BaseTask.Listener listener);

        void showEntry(Row input, BaseTask.Listener listener);

        void showEntryWithEngine(Row input, BaseTask.Listener listener, EvaluateConfig evaluateConfig);

        void showRootsDialog(ListResult result);

        void openConstant(BaseTask.Listener listener);

        void openActivity(Class<? extends Activity> activityClass);

        void showError(Exception e);

        /**
         * In CalculatorPresenter the type string picks the parser: "LaTeX" in any letter case
         * selects the LaTeX parser, and any other value, including null, selects the default
         * expression parser.
         */
        void evaluate(String input, String type);

        void openGraph(List<Drawable2> result);

        void showPopup(String[] listChoice, BaseTask.Listener listener, android.view.View view);

        /**
         * In CalculatorPresenter this only reports whether the key is mapped. The mapped actions
         * are pressed in handleKeyUp.
         */
        boolean handleKeyDown(int keyCode, KeyEvent event);

        String[] getStringArray(int arrayResId);

        Keypad getKeypad();

        String getErrorMessage(Exception e);

        void showHistoryEntry(Row queryUri, BaseTask.Listener listener);

        void showConstantDialog(BaseTask.Listener listener);

        boolean handleKeyUp(int keyCode, KeyEvent event);

        boolean isReady();

        android.support.v7.app.AppCompatActivity getActivity();

        /**
         * CalculatorPresenter rebuilds this config from the activity on every call, so it reflects
         * the current settings.
         */
        EvaluateConfig getEngine();

        void openSettings();

        void initialize();

        SettingsContract getViewModel();
    }

    /**
     * Keypad input surface. Each action from a mapped hardware key arrives through pressKey, and
     * each parsed expression arrives through setRow.
     */
    public interface Keypad {
        void pushKeyboardListener(KeyboardPresenter listener);

        boolean isEnabled();

        void setTextSize(float height);

        void clear();

        KeyboardPresenter getDisplayState();

        void addHost(ButtonHost buttonLabelFactory);

        void setDisplayState(KeyboardPresenter render);

        void addCallback(CalculatorContract.View2 view);

        void setRow(Row row);

        void pressKey(int key);

        void setCommandMode(CommandMode mode);

        KeyboardPresenter popKeyboardListener();

        void setRenderer(ViewActionListener renderer);
    }

    /**
     * Display side of the contract. It adds result, message, progress and keyboard-visibility
     * control to the cursor actions it inherits.
     */
    public interface Screen extends CursorActions {

        void dismiss();

        void setCursorEnabled(boolean enabled);

        /**
         * Called by the presenter whenever it takes ownership of this screen, so that the screen
         * can call back into it.
         */
        void bindView(View2 view2);

        void setConfig(StatusFlags statusCode);

        void refresh();

        CalculatorView getNavigator();

        /**
         * Shows the input row on the input line.
         */
        void setExpression(Row tokens);

        /**
         * Moves the input line's cursor to the token index.
         */
        void setCursorIndex(int index);

        /**
         * Shows that an evaluation is running; reset hides it again.
         */
        void showProgress();

        void setSolution(CalcResult result);

        /**
         * CalculatorPresenter's showError uses this to show an error message as a row with one
         * string token.
         */
        @Deprecated
        void showLegacyResult(Row expression);

        void showSolution(CalcResult result);

        void hideKeyboard();

        void setMessageResId(int show_keyboard);

        void setMessage(String replace);

        void showKeyboard();

        void setTitleResId(int error);

        void scrollToBottom();

        boolean createNewDisplayView();

        void setTitle(String title);

        int getSelectedPosition();

        void reset();
    }

}
