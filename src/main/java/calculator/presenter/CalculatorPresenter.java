/*
 * Implements the calculator presenter that sits between an AppCompatActivity, its Screen and its
 * Keypad. Every evaluation runs through startSolver. It cancels the previously started task,
 * scrolls the screen and starts a CalcTask with a ResultFactory: exact evaluation for entries, the
 * equation solver for history entries. Hardware keys are mapped through the KeyboardDispatcher
 * singleton and replayed into the keypad on key release. Exceptions are mapped to localized text
 * and shown as a single-token result row. The engine field is reloaded from the activity before
 * most evaluations, so settings changed elsewhere apply to the next run.
 */
package calculator.presenter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import app.calc.errors.ConversionException;
import app.calc.errors.ErrorMessages;
import calc.exception.ReaderCalcException;
import calc.exception.detail.CalcParseException;
import calc.exception.detail.CalcWrappedException;
import calc.exception.detail.DetailedCalcException;
import calc.exception.detail.EmptyPositionException;
import calc.exception.detail.UnbalancedBracketException;
import calc.exception.detail.VariableException;
import calculator.presenter.keyboard.input.KeyboardDispatcher;
import app.calc.mode.Mode;
import app.calc.result.CalcResult;
import app.calc.result.ListResult;
import calculator.core.calc.result.ResultHelper;
import app.calc.task.BaseTask;
import app.calc.task.CalcTask;
import calc.config.EvaluateConfig;
import app.dialog.DecimalFormatDialog;
import app.dialog.FunctionsDialog;
import app.dialog.RootsDialog;
import app.graph.editor.function.Drawable2;
import app.math.matrix.Row;
import app.math.rules.ExpressionEvaluator;
import app.math.token.NumberToken;
import app.calc.format.ExpressionFormatter;
import app.settings2.AppSettings;
import app.settings2.SettingsContract;
import app.solver.engine.EquationSolver;
import app.token.StringToken;
import app.token.Token;
import app.ui.ConstantsFragment;
import app.ui.ConversionFragment;

import com.soltavik.common.debug.DebugLog;
import com.soltavik.common.utils.DensityUtil;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.latex.parser.LatexParser;
import com.solriria.calc.casio.retro.R;
import com.solriria.calc.casio.retro.converter.UnitConverterActivity;
import com.solriria.calc.casio.retro.document.DocumentActivity;
import com.solriria.calc.casio.retro.graph.GraphActivity;
import com.solriria.calc.casio.retro.main.CalculatorActivity;
import com.solriria.calc.casio.retro.settings.SettingsActivity;

import java.util.Arrays;
import java.util.List;

public class CalculatorPresenter implements CalculatorContract.View2 {

    private static final String TAG = "CalculatorPresenter";
    private final CalculatorContract.Keypad keypad;
    private final AppSettings viewModel;
    protected final android.support.v7.app.AppCompatActivity activity;
    protected CalculatorContract.Screen screen;
    protected EvaluateConfig engine;
    /**
     * The only task the presenter keeps. It is null until the first evaluation, and each
     * startSolver cancels it and then replaces it.
     */
    private BaseTask solver;


    /**
     * The fields and the engine are set before bindView and addCallback, so the screen and keypad
     * see a ready presenter as soon as they are bound.
     */
    public CalculatorPresenter(android.support.v7.app.AppCompatActivity activity,
                               CalculatorContract.Screen screen,
                               CalculatorContract.Keypad keypad) {
        this.activity = activity;
        this.screen = screen;
        this.keypad = keypad;
        this.viewModel = AppSettings.create(activity);
        loadEngine();
        screen.bindView(this);
        keypad.addCallback(this);
    }

    private void cancelSolver() {
        if (solver != null) solver.cancel();
    }


    @Override
    public CalculatorContract.Screen getScreen() {
        return screen;
    }

    @Override
    public String formatString(int resId, Object... args) {
        return activity.getString(resId, args);
    }

    @Override
    public void showFragment(android.support.v4.app.DialogFragment fragment) {
        // The fragment's class name is used as its tag.
        fragment.show(activity.getSupportFragmentManager(), fragment.getClass().getName());
    }

    /**
     * Rebinds the new screen and registers this presenter with the keypad again, the same two
     * steps the constructor runs.
     */
    @Override
    public void setScreen(CalculatorContract.Screen screen) {
        this.screen = screen;
        this.screen.bindView(this);
        this.keypad.addCallback(this);
    }

    @Override
    public void showMode(Mode mode) {
        // Does nothing unless the host activity is a CalculatorActivity.
        if (activity instanceof CalculatorActivity)
            ((CalculatorActivity) activity).showMode(mode, true);
    }

    @Override
    public void showDecimalFormatDialog(Row tokens) {
        // The first token is cast to NumberToken only when ResultHelper.isSingleRow accepts the
        // row. Otherwise the dialog receives this fixed default token.
        NumberToken defaultToken = new NumberToken(Double.valueOf(1231.1234567891124));
        final DecimalFormatDialog dialog = DecimalFormatDialog
                .newInstance(ResultHelper.isSingleRow(tokens)
                        ? ((NumberToken) tokens.get(0)) : defaultToken);
        dialog.show(activity.getSupportFragmentManager(), "DecimalFormatDialog");
    }

    /**
     * Order matters here: the old task is cancelled before the field is overwritten, because
     * afterwards no reference to it is left to cancel.
     */
    protected void startSolver(Row tokenList, BaseTask.ResultFactory solve,
                               EvaluateConfig engine, BaseTask.Listener callback) {
        cancelSolver();
        screen.scrollToBottom();
        solver = new CalcTask(this, engine, solve, callback);
        solver.calculate(tokenList);
    }

    /**
     * Evaluates the input on a background task
     *
     * @param answers  - the input tokens
     * @param solve    - computes the result
     * @param callback - receives the result
     */
    @Override
    public void showEvaluation(Row answers,
                               BaseTask.ResultFactory solve,
                               BaseTask.Listener callback) {
        // Loads the config fresh, which also updates the engine field, so each evaluation uses the
        // settings as they are now.
        EvaluateConfig engine = loadEngine();
        startSolver(answers, solve, engine, callback);
    }

    @Override
    public void showEntry(Row tokenList, BaseTask.Listener callback) {
        showEntryWithEngine(tokenList, callback, loadEngine());
    }

    @Override
    public void showEntryWithEngine(Row tokenList,
                                    BaseTask.Listener callback,
                                    EvaluateConfig engine) {
        startSolver(tokenList, new BaseTask.ResultFactory() {
            @Override
            public CalcResult compute(Row row, EvaluateConfig dataHolder) {
                return ExpressionEvaluator.evaluateExact(row, dataHolder);
            }
        }, engine, callback);
    }

    @Override
    public void showRootsDialog(ListResult result) {
        final RootsDialog dialog = RootsDialog.newInstance(result, activity);
        dialog.show(activity.getSupportFragmentManager(), "MathJaxFragment");
    }

    @Override
    public void openConstant(BaseTask.Listener listener) {
        final ConstantsFragment fragment = ConstantsFragment.newInstance(listener);
        // The analytics event is logged before the fragment is shown.
        FirebaseAnalytics.getInstance(activity).logEvent("open_constant", new Bundle());
        showFragment(fragment);
    }

    /**
     * Open Activity
     */
    @Override
    public void openActivity(Class<? extends Activity> units) {
        // Only the document and unit-converter activities log an analytics event, and every class
        // is started with request code 0. ActivityNotFoundException is printed and swallowed, so a
        // missing activity does nothing visible.
        try {
            if (units.equals(DocumentActivity.class)) {
                FirebaseAnalytics.getInstance(activity).logEvent("action_document", new Bundle());
            } else if (units.equals(UnitConverterActivity.class)) {
                FirebaseAnalytics.getInstance(activity).logEvent("action_open_unit_converter", new Bundle());
            }
            Intent intent = new Intent(activity, units);
            activity.startActivityForResult(intent, 0);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Show error messages
     *
     * @param e - exception to show
     */
    @Override
    public void showError(Exception e) {
        if (DebugLog.DEBUG && e != null) DebugLog.log(TAG, "handleExceptions: ", e);
        // For a parse error, the cursor first deletes one position and then jumps to the end of
        // the input. The message is shown for every exception.
        if (e instanceof CalcParseException) {
            screen.getNavigator().backspace();
            screen.getNavigator().moveToEnd();
        }
        screen.showLegacyResult(new Row(new Token[]{new StringToken(getErrorMessage(e))}));
    }

    @Override
    public void evaluate(String result, String format) {
        Row expression = null;
        try {
            // A parse failure, or a failure while pushing the row, is printed and swallowed. The
            // keypad is updated before the screen, so a failure in setExpression leaves the keypad
            // already changed.
            if (format != null && format.equalsIgnoreCase("LaTeX"))
                expression = new LatexParser().parse(result);
            else expression = ExpressionFormatter.parse(result);
            getKeypad().setRow(expression);
            getScreen().setExpression(expression);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void openGraph(List<Drawable2> result) {
        GraphActivity.launch(activity, result);
    }

    @Override
    public void showPopup(String[] listChoice, BaseTask.Listener listener, android.view.View view) {
        final FunctionsDialog functionsDialog = FunctionsDialog.newInstance(Arrays.asList(listChoice), listener);
        DensityUtil.showDialog(getActivity(), functionsDialog, view);
    }

    /**
     * Whether the key is mapped to keypad actions
     */
    @Override
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        // No keypad action fires here. The same mapping is replayed on key up, so each mapped
        // keystroke presses its actions once.
        int[] actions = KeyboardDispatcher.getInstance().dispatchKey(keyCode, event);
        return actions != null;

    }

    @Override
    public String[] getStringArray(int arrayResId) {
        return activity.getResources().getStringArray(arrayResId);

    }


    @Override
    public CalculatorContract.Keypad getKeypad() {
        return keypad;
    }

    /**
     * Get error messages for display to user
     *
     * @param e - exception to describe
     * @return detail explain for error
     */
    @Override
    public String getErrorMessage(Exception e) {
        // The checks run in order and the first match wins, which matters if one of these
        // exception types extends another. A null exception fails every instanceof check and
        // reaches the invalid_input branch.
        if (!(e instanceof ReaderCalcException)) {
            if (e instanceof CalcWrappedException)
                return activity.getString(R.string.syntax_error);
            else if (e instanceof EmptyPositionException)
                return activity.getString(R.string.empty_place);
            else if (e instanceof UnbalancedBracketException)
                return activity.getString(R.string.non_balance_bracket);
            else if (e instanceof DetailedCalcException)
                return activity.getString(R.string.input_empty);
            else if (e instanceof VariableException)
                return "Variable ERROR";
            else if (e instanceof CalcParseException)
                return activity.getString(R.string.syntax_error);
            else if (e instanceof ConversionException) {
                return ErrorMessages.create().messageFor(((ConversionException) e), activity);
            } else if (e == null || e.getMessage() == null || e.getMessage().isEmpty()) {
                return activity.getString(R.string.invalid_input);
            } else {
                // The prefix and the message are joined with no separator. The ReaderCalcException
                // branch below adds ": ". For example, a message "x" gives the math_error text
                // followed by ": x".
                return activity.getString(R.string.unknown_error) + e.getMessage();
            }
        } else {
            return activity.getString(R.string.math_error) + ": " + e.getMessage();
        }

    }

    /**
     * Evaluates the input with the equation solver
     */
    @Override
    public void showHistoryEntry(
            Row tokens,
            BaseTask.Listener solve) {
        // Goes through showEvaluation, so history entries also get a freshly loaded config, but
        // the result comes from EquationSolver rather than exact evaluation.
        showEvaluation(
                tokens,
                new BaseTask.ResultFactory() {
                    @Override
                    public CalcResult compute(Row row, EvaluateConfig dataHolder) {
                        return EquationSolver.solveFor(row, dataHolder);
                    }
                },
                solve
        );
    }


    @Override
    public void showConstantDialog(BaseTask.Listener listener) {
        showFragment(ConversionFragment.newInstance(listener));
    }

    @Override
    public boolean handleKeyUp(int keyCode, KeyEvent event) {
        CalculatorContract.Keypad keypad = getKeypad();
        // Each mapped action is pressed in array order. Returning false for an unmapped key leaves
        // the event to the caller.
        int[] actions = KeyboardDispatcher.getInstance().dispatchKey(keyCode, event);
        if (actions != null) {
            for (int action : actions) {
                keypad.pressKey(action);
            }
            return true;
        }
        return false;
    }

    @Override
    public EvaluateConfig getEngine() {
        // Reloading on every call also overwrites the engine field.
        return loadEngine();
    }

    @Override
    public SettingsContract getViewModel() {
        return getViewModelStore();
    }

    @Override
    public void openSettings() {
        Intent intent = new Intent(activity, SettingsActivity.class);
        FirebaseAnalytics.getInstance(activity)
                .logEvent("open_setting", new Bundle());
        activity.startActivityForResult(intent, CalculatorActivity.REQUEST_SETTINGS);
    }

    @Override
    public void initialize() {
        // Resets presenter state in this order: reload the config, redraw the screen, empty the
        // keypad.
        engine = EvaluateConfig.fromContext(activity);
        screen.refresh();
        keypad.clear();
    }


    @Override
    public boolean isReady() {
        // Readiness follows the keypad's enabled state.
        return keypad.isEnabled();
    }

    @Override
    public android.support.v7.app.AppCompatActivity getActivity() {
        return activity;
    }

    /**
     * Rebuilds the config from the activity, stores it in the field and returns it. Evaluations
     * call this on every run.
     */
    protected EvaluateConfig loadEngine() {
        this.engine = EvaluateConfig.fromContext(activity);
        return engine;
    }

    public AppSettings getViewModelStore() {
        return viewModel;
    }
}
