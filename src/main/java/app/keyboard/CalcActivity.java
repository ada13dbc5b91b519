package app.keyboard;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.solriria.calc.casio.retro.R;

import java.util.ArrayList;

import app.calc.display.DisplayMode;
import app.calc.display.StatusFlags;
import app.calc.mode.MainMode;
import app.calc.mode.Mode;
import app.calc.result.ApproximateResult;
import app.calc.result.CalcResult;
import app.calc.result.PlainResult;
import app.calc.result.PolarResult;
import app.calc.task.BaseTask;
import app.core.token.context.ContextFactory;
import app.history2.FileHistoryManager;
import app.history2.HistoryEntry;
import app.history2.HistoryManager;
import app.math.expression.ExpressionSplitter;
import app.math.matrix.Row;
import app.math.operator.BinaryOperator;
import app.math.operator.OperatorFactory2;
import app.math.operator.PostfixOperator;
import app.math.rules.ExpressionEvaluator;
import app.math.token.NumberToken;
import app.math.token.TokenFactory;
import app.token.Token;
import app.token.Tokens;
import calc.token.TokenType;
import app.ui.complex.CalcCallbacks;
import app.ui.complex.CalcMenuListener;
import app.view.button.ButtonHost;
import app.view.button.CommandMode;
import calc.config.CalculateType;
import calc.config.EvaluateConfig;
import calculator.presenter.CalculatorContract;
import draviren.symbols.ConstantFactory;
import draviren.symbols.Symbol;
import draviren.symbols.Variables;
import math.layout.symbols.SymbolFactory;

/**
 * The COMPUTE presenter and the base of every mode presenter. It keeps the input row, puts each
 * key's tokens in at the screen's cursor, tracks the SHIFT/ALPHA/STO/RCL layer, the shown result,
 * Ans, M and the history, and sends '=' to the calculator view, which evaluates in the background
 * and reports to a {@link CalcCallbacks}.
 *
 * @param <V> the screen the input and results are shown on
 * @param <P> the calculator view that evaluates and owns the activity
 */
public class CalcActivity<V extends CalculatorContract.Screen, P extends CalculatorContract.View2>
        implements KeyboardPresenter {

    /** Saved-state keys; the mode name keeps the modes apart in the shared bundle. */
    private static final String KEY_INPUT = "_input";
    /** Saved-state key of the cursor. */
    private static final String KEY_CURSOR = "_cursor";

    /** The screen; set by attachView. */
    protected V screen;
    /** The calculator view; set by attachView. */
    protected P presenter;
    /** The input being typed. */
    protected Row tokens = new Row();
    /** The last result, kept for Ans, S⇔D and the result popup. */
    protected CalcResult lastResult;
    /** Whether the display shows the input, a result or a solver result. */
    protected DisplayMode displayMode = DisplayMode.NORMAL;
    /** The key layer: NORMAL, SHIFT, ALPHA or STORE. */
    protected CommandMode commandMode = CommandMode.NORMAL;
    /** Set by RCL: the next variable key shows that variable's value. */
    private boolean recall;
    /** The last result in the form shown: itself, or the other form S⇔D switched to. */
    private CalcResult shownResult;
    /** Lazily opened for the mode of this presenter. */
    private HistoryManager<HistoryEntry> history;

    // ---------------------------------------------------------------- joining the screen

    /**
     * Takes the calculator view and its screen, then redraws the input and status there.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void attachView(CalculatorContract.View2 view) {
        this.presenter = (P) view;
        this.screen = (V) view.getScreen();
        refresh();
    }

    /** The screen the input and results are shown on. */
    public V getScreen() {
        return screen;
    }

    /** The calculator view that evaluates and hosts dialogs. */
    public P getCalculatorView() {
        return presenter;
    }

    /** The mode this presenter serves; each mode presenter returns its own. */
    protected Mode getMode() {
        return MainMode.COMPUTE;
    }

    @Override
    public void activate() {
        refresh();
    }

    @Override
    public void deactivate() {
        commandMode = CommandMode.NORMAL;
        recall = false;
    }

    /**
     * Shows the input and the status flags again; safe before a screen is attached.
     */
    @Override
    public void refresh() {
        if (screen == null) return;
        updateDisplay();
        updateTitle();
    }

    // ---------------------------------------------------------------- saved state

    /** The base keeps nothing across launches; modes add what they need (Base-N its radix). */
    @Override
    public void saveTo(SharedPreferences.Editor editor) {
    }

    /** Shows the input again once the presenter is on the keyboard. */
    @Override
    public void loadFrom(SharedPreferences prefs) {
        refresh();
    }

    @Override
    public void saveState(Bundle outState) {
        outState.putSerializable(getMode().toString() + KEY_INPUT, new Row(tokens));
        outState.putInt(getMode().toString() + KEY_CURSOR, getCursor());
    }

    @Override
    public void restoreState(Bundle savedInstance) {
        if (savedInstance == null) return;
        Object saved = savedInstance.getSerializable(getMode().toString() + KEY_INPUT);
        if (saved instanceof Row) {
            tokens = new Row((Row) saved);
            refresh();
            setCursor(Math.min(savedInstance.getInt(getMode().toString() + KEY_CURSOR,
                    tokens.size()), tokens.size()));
        }
    }

    @Override
    public void onPreferenceChanged(SharedPreferences preferences, String key) {
        refresh();
    }

    // ---------------------------------------------------------------- input row

    @Override
    public CommandMode getCommandMode() {
        return commandMode;
    }

    @Override
    public Row getCurrentRow() {
        return tokens;
    }

    /**
     * Replaces the input, as a history entry or a pasted expression does, with the cursor at its
     * end.
     */
    @Override
    public void setRow(Row row) {
        tokens = row == null ? new Row() : new Row(row);
        clearResult();
        setDisplayMode(DisplayMode.NORMAL);
        updateDisplay();
        setCursor(tokens.size());
        onInputChanged();
    }

    /**
     * Puts the tokens in at the cursor and moves the cursor past them. A result on screen is first
     * cleared; a key that continues the result starts from Ans.
     */
    @Override
    public void insertTokens(Token... inserted) {
        if (inserted == null || inserted.length == 0) return;
        if (inserted[0] instanceof BinaryOperator || inserted[0] instanceof PostfixOperator) {
            prepareOperator();
        } else if (isShowingResult()) {
            clearResult();
            setDisplayMode(DisplayMode.NORMAL);
            tokens.clear();
            setCursor(0);
        }
        int index = Math.max(0, Math.min(getCursor(), tokens.size()));
        for (Token token : inserted) {
            tokens.add(index++, token);
        }
        resetLayer();
        updateDisplay();
        setCursor(index);
        onInputChanged();
    }

    /**
     * Inserts the function head followed by its opening bracket; with "Close brackets
     * automatically" on, the closing bracket too, with the cursor left between them.
     */
    @Override
    public void insertFunction(Token function) {
        insertTokens(function, SymbolFactory.createOpenParenthesis());
        if (presenter.getViewModel().isAutoAddCloseBracket()) {
            insertTokens(SymbolFactory.createCloseParenthesis());
            setCursor(getCursor() - 1);
        }
    }

    @Override
    public void pressToken(Token token) {
        insertTokens(token);
    }

    /** Inserts a column vector template of the given number of cells, the cursor in the first. */
    @Override
    public void pressButton(int size) {
        insertTemplate(ExpressionSplitter.matrixOf(TokenType.FUN_VECTOR, size, 1));
    }

    /** Inserts a matrix template of the given rows and columns, the cursor in the first cell. */
    @Override
    public void pressButtonPair(int rows, int columns) {
        insertTemplate(ExpressionSplitter.matrixOf(TokenType.FUN_MATRIX, rows, columns));
    }

    /** Inserts a template of {@link ExpressionSplitter#matrixOf}, the cursor in its first cell. */
    private void insertTemplate(Row template) {
        insertTokens(template.toArray(new Token[0]));
        setCursor(getCursor() - template.size() + 4);
    }

    /** The cursor position on the screen's input line. */
    protected int getCursor() {
        return screen == null ? tokens.size() : screen.getSelectedPosition();
    }

    /** Moves the screen's cursor. */
    protected void setCursor(int index) {
        if (screen != null) screen.setCursorIndex(index);
    }

    /** Shows the input on the screen, or the prompt when it is empty. */
    protected void updateDisplay() {
        if (screen == null) return;
        screen.setExpression(tokens);
        if (tokens.isEmpty()) updatePrompt();
    }

    /** Shows a mode's hint on an empty input; COMPUTE has none. */
    protected void updatePrompt() {
    }

    /** Called after every change of the input. */
    protected void onInputChanged() {
    }

    /** Whether there is any input. */
    public boolean hasInput() {
        return !tokens.isEmpty();
    }

    /** Empties the input and shows the empty line. */
    public void clearInput() {
        tokens.clear();
        updateDisplay();
        setCursor(0);
        onInputChanged();
    }

    /** Empties the input, the result line and the shown result. */
    public void resetAll() {
        clearResult();
        setDisplayMode(DisplayMode.NORMAL);
        resetLayer();
        clearInput();
    }

    /**
     * Starts a new input from the last answer, as an operator key does right after '='.
     */
    protected void resetInput() {
        tokens.clear();
        tokens.add(Variables.createAns());
        updateDisplay();
        setCursor(tokens.size());
    }

    /**
     * Before an operator key: with a result on screen, the new input starts from Ans.
     */
    protected void prepareOperator() {
        if (!isShowingResult()) return;
        clearResult();
        setDisplayMode(DisplayMode.NORMAL);
        resetInput();
    }

    /** Removes the result from the result line; the answer is kept. */
    protected void clearResult() {
        if (screen != null) screen.showLegacyResult(new Row());
    }

    /** Drops a pending SHIFT, ALPHA, STO or RCL after a key has used it. */
    protected void resetLayer() {
        if (commandMode != CommandMode.NORMAL || recall) {
            commandMode = CommandMode.NORMAL;
            recall = false;
            applyLayer();
        }
    }

    /** Tells the keypad and the status line about the key layer. */
    private void applyLayer() {
        if (presenter != null && presenter.getKeypad() != null) {
            presenter.getKeypad().setCommandMode(commandMode);
        }
        updateTitle();
    }

    /** Shows SHIFT, ALPHA, STO, RCL, M, the history arrows and the mode on the status line. */
    public void updateTitle() {
        if (screen == null) return;
        Row m = Variables.lookupValue(Variables.varM);
        HistoryManager<HistoryEntry> entries = getHistory();
        boolean hasHistory = entries != null && entries.size() > 0;
        screen.setConfig(new StatusFlags()
                .setShift(commandMode == CommandMode.SHIFT)
                .setAlpha(commandMode == CommandMode.ALPHA)
                .setStore(commandMode == CommandMode.STORE)
                .setRcl(recall)
                .setMValue(m != null && !m.isEmpty() && !Row.ZERO.equals(m))
                .setHistoryUp(hasHistory)
                .setHistoryDown(hasHistory)
                .setFormatInfo(getMode()));
    }

    // ---------------------------------------------------------------- key dispatch

    /**
     * A key view: a ButtonHost runs the command of the current layer, any other view goes by id.
     */
    @Override
    public boolean handleClick(View button) {
        if (button instanceof ButtonHost) {
            return ((ButtonHost) button).isAvailable();
        }
        return onKey(button.getId());
    }

    /**
     * Runs the key with the given id, for views that carry no command and for hardware keys.
     */
    public boolean onKey(int id) {
        if (id == R.id.btn_equals) return evaluate();
        if (id == R.id.btn_delete) return onDeleteKey();
        if (id == R.id.btn_clear) return onAllClearKey();
        if (id == R.id.btn_shift) {
            onShiftKey();
            return true;
        }
        if (id == R.id.btn_alpha) {
            onAlphaKey();
            return true;
        }
        if (id == R.id.btn_up) return onUpKey();
        if (id == R.id.btn_down) return onDownKey();
        if (id == R.id.btn_left) return onLeftKey();
        if (id == R.id.btn_right) return onRightKey();
        if (id == R.id.btn_s_to_d) return onStandardDecimalKey();
        if (id == R.id.btn_ans) return ans();
        if (id == R.id.btn_rcl) return onRecallKey();
        if (id == R.id.btn_eng) return onEngineeringKey();
        if (id == R.id.btn_hyp) return onHyperbolic(null);
        return false;
    }

    /** Keys that keep the shown result instead of starting a new input. */
    public boolean continuesResult(int id) {
        return id == R.id.btn_shift || id == R.id.btn_alpha || id == R.id.btn_s_to_d
                || id == R.id.btn_equals || id == R.id.btn_up || id == R.id.btn_down
                || id == R.id.btn_left || id == R.id.btn_right || id == R.id.btn_rcl;
    }

    /** Shows a toast that the key does nothing in this state. */
    protected void onKeyBlocked() {
        if (screen != null) screen.setMessageResId(R.string.key_not_available);
    }

    /** Whether the input line has the keys, rather than a shown result. */
    protected boolean hasEditorFocus() {
        return displayMode == DisplayMode.NORMAL;
    }

    @Override
    public boolean handleStatKey(View button) {
        return false;
    }

    @Override
    public boolean handleMatrixKey(View button) {
        return false;
    }

    @Override
    public boolean handleVectorKey(View button) {
        return false;
    }

    // ---------------------------------------------------------------- layers

    /** SHIFT: the next key runs its SHIFT command; pressing it again cancels. */
    @Override
    public void onShiftKey() {
        setLayer(CommandMode.SHIFT);
    }

    /** ALPHA: the next key runs its ALPHA command; pressing it again cancels. */
    @Override
    public void onAlphaKey() {
        setLayer(CommandMode.ALPHA);
    }

    /** STO: the next variable key stores the answer in that variable. */
    @Override
    public boolean onStoreKey() {
        setLayer(CommandMode.STORE);
        return true;
    }

    /** RCL: the next variable key (on the ALPHA layer) shows that variable's value. */
    @Override
    public boolean onRecallKey() {
        recall = !recall;
        commandMode = recall ? CommandMode.ALPHA : CommandMode.NORMAL;
        applyLayer();
        return true;
    }

    /** MODE: the mode dialog is the keypad's; here it only clears the layer. */
    public void onModeKey() {
        resetLayer();
    }

    /** SETUP: opens the settings. */
    public boolean onSetupKey() {
        resetLayer();
        if (presenter != null) presenter.openSettings();
        return true;
    }

    /** Switches to the layer, or back to NORMAL when it is already on. */
    private void setLayer(CommandMode mode) {
        commandMode = commandMode == mode ? CommandMode.NORMAL : mode;
        recall = false;
        applyLayer();
    }

    // ---------------------------------------------------------------- cursor and history

    /** Up: the previous history entry when the input is empty or a result is shown. */
    @Override
    public boolean onUpKey() {
        return showHistory(true);
    }

    /** Down: the next history entry when the input is empty or a result is shown. */
    @Override
    public boolean onDownKey() {
        return showHistory(false);
    }

    /** Left: back to editing at the end of the input, or the cursor one token left. */
    @Override
    public boolean onLeftKey() {
        if (leaveResult(tokens.size())) return true;
        if (screen != null) screen.onCursorMoveLeft();
        return true;
    }

    /** Right: back to editing at the start of the input, or the cursor one token right. */
    @Override
    public boolean onRightKey() {
        if (leaveResult(0)) return true;
        if (screen != null) screen.onCursorMoveRight();
        return true;
    }

    /** Leaves a shown result for the input with the cursor at the index. */
    private boolean leaveResult(int cursor) {
        if (!isShowingResult()) return false;
        setDisplayMode(DisplayMode.NORMAL);
        clearResult();
        updateDisplay();
        setCursor(cursor);
        return true;
    }

    /** Shows the previous or next history entry as input and result. */
    private boolean showHistory(boolean previous) {
        HistoryManager<HistoryEntry> entries = getHistory();
        if ((hasInput() && !isShowingResult()) || entries == null || entries.size() <= 0) {
            return false;
        }
        HistoryEntry entry = previous ? entries.previous() : entries.next();
        if (entry == null) return false;
        tokens = new Row(entry.getInput());
        updateDisplay();
        setCursor(tokens.size());
        if (screen != null) screen.showLegacyResult(entry.getOutput());
        setDisplayMode(DisplayMode.EVAL_RESULT);
        return true;
    }

    /** The history of this mode, kept in files by FileHistoryManager. */
    @SuppressWarnings("unchecked")
    public HistoryManager<HistoryEntry> getHistory() {
        if (history == null && presenter != null && presenter.getActivity() != null) {
            history = (HistoryManager<HistoryEntry>) (HistoryManager<?>)
                    new FileHistoryManager(presenter.getActivity(), getMode());
        }
        return history;
    }

    /** Adds the input and the result to this mode's history. */
    public void addToHistory(CalcResult result) {
        HistoryManager<HistoryEntry> entries = getHistory();
        if (entries == null || result == null) return;
        entries.add(new HistoryEntry(new Row(tokens), result.getExpression(), getMode()));
        entries.reset();
    }

    // ---------------------------------------------------------------- editing keys

    @Override
    public boolean onDeleteKey() {
        if (isShowingResult()) {
            return leaveResult(tokens.size());
        }
        int cursor = getCursor();
        if (cursor <= 0 || tokens.isEmpty()) return false;
        tokens.remove(cursor - 1);
        updateDisplay();
        setCursor(cursor - 1);
        onInputChanged();
        return true;
    }

    @Override
    public boolean onAllClearKey() {
        resetAll();
        if (screen != null) screen.reset();
        return true;
    }

    // ---------------------------------------------------------------- '=' and results

    /**
     * '=': the calculator view evaluates the input in the background with this mode's settings;
     * CalcCallbacks then shows the result or the error and saves Ans and the history.
     */
    @Override
    public boolean evaluate(BaseTask.Listener... listeners) {
        resetLayer();
        if (presenter == null) return false;
        if (tokens.isEmpty()) return false;
        if (screen != null) screen.showProgress();
        BaseTask.Listener callbacks = new CalcCallbacks(this, true);
        BaseTask.ResultFactory factory = createEvaluator();
        if (factory != null) {
            EvaluateConfig settings = createCalcSettings();
            presenter.showEvaluation(tokens, (row, config) -> factory.compute(row, settings), callbacks);
        } else {
            presenter.showEntryWithEngine(tokens, callbacks, createCalcSettings());
        }
        return true;
    }

    /**
     * The evaluator of this mode, or null for the calculator view's exact evaluation.
     */
    protected BaseTask.ResultFactory createEvaluator() {
        return null;
    }

    /** The settings of the next evaluation: the app's. */
    public EvaluateConfig createCalcSettings() {
        return presenter != null ? presenter.getEngine() : EvaluateConfig.create();
    }

    /** Whether results may be complex numbers. */
    public boolean isComplexMode() {
        return createCalcSettings().isComplexMode();
    }

    /** A result arrived: it is kept for Ans and S⇔D and the input stays as typed. */
    public void showResult(CalcResult result) {
        lastResult = result;
        shownResult = result;
        setDisplayMode(DisplayMode.EVAL_RESULT);
        updateTitle();
    }

    /** Stores the result as Ans, a decimal or polar result with all its digits. */
    public void saveResult(CalcResult result) {
        if (result instanceof ApproximateResult && ((ApproximateResult) result).approximate != null) {
            NumberToken value = new NumberToken(((ApproximateResult) result).approximate);
            value.setRationalize(false);
            Variables.storeAns(new Row(value));
        } else if (result instanceof PolarResult && ((PolarResult) result).value != null) {
            Variables.storeAns(((PolarResult) result).value);
        } else if (result != null && result.getExpression() != null) {
            Variables.storeAns(result.getExpression());
        }
    }

    /** Shows the error text on the result line. */
    public void showError(Exception e) {
        if (screen != null) screen.reset();
        if (presenter != null) presenter.showError(e);
    }

    /** Called before an evaluation that does not go through '='. */
    protected void prepareEvaluation() {
        setDisplayMode(DisplayMode.NORMAL);
    }

    @Override
    public CalcResult getResult() {
        return isShowingResult() ? lastResult : null;
    }

    @Override
    public boolean isShowingResult() {
        return displayMode == DisplayMode.EVAL_RESULT || displayMode == DisplayMode.SOLVE_RESULT;
    }

    @Override
    public void setDisplayMode(DisplayMode mode) {
        this.displayMode = mode;
    }

    /**
     * S⇔D: switches the shown result between the result and its other form (its decimal form, or
     * when results are worked out as decimals its exact form) and keeps the form shown as Ans; with
     * no result it evaluates as '='.
     */
    @Override
    public boolean onStandardDecimalKey() {
        if (!isShowingResult() || shownResult == null) {
            return evaluate();
        }
        EvaluateConfig config = createCalcSettings();
        CalcResult other = shownResult != lastResult ? lastResult
                : config.getCalculateType() == CalculateType.DECIMAL ? exactForm(config)
                : lastResult.visitOther(presenter.getViewModel(), config);
        if (other == null) return false;
        shownResult = other;
        screen.showSolution(other);
        saveResult(other);
        return true;
    }

    /**
     * The exact form of the last result: its own where it keeps one (the roots of an equation),
     * else the input it came from worked out again symbolically.
     */
    private CalcResult exactForm(EvaluateConfig config) {
        CalcResult exact = lastResult.visitSolution(presenter.getViewModel(), config);
        return exact != lastResult ? exact : lastResult.toFormatted(presenter.getViewModel(),
                new EvaluateConfig(config).setCalculateType(CalculateType.SYMBOLIC));
    }

    /** ENG: the engineering symbols menu is in the mode menus; the key only clears the layer. */
    @Override
    public boolean onEngineeringKey() {
        resetLayer();
        return false;
    }

    // ---------------------------------------------------------------- number and operator keys

    @Override
    public void pressZero() {
        insertTokens(TokenFactory.zero());
    }

    @Override
    public void pressOne() {
        insertTokens(TokenFactory.one());
    }

    @Override
    public void pressTwo() {
        insertTokens(TokenFactory.two());
    }

    @Override
    public void pressThree() {
        insertTokens(TokenFactory.three());
    }

    @Override
    public void pressFour() {
        insertTokens(TokenFactory.four());
    }

    @Override
    public void pressFive() {
        insertTokens(TokenFactory.five());
    }

    @Override
    public void pressSix() {
        insertTokens(TokenFactory.six());
    }

    @Override
    public void pressSeven() {
        insertTokens(TokenFactory.seven());
    }

    @Override
    public void pressEight() {
        insertTokens(TokenFactory.eight());
    }

    @Override
    public void pressNine() {
        insertTokens(TokenFactory.nine());
    }

    @Override
    public void decimalPoint() {
        insertTokens(TokenFactory.decimalSeparator());
    }

    @Override
    public void add() {
        insertTokens(OperatorFactory2.addition());
    }

    @Override
    public void subtract() {
        insertTokens(OperatorFactory2.subtraction());
    }

    @Override
    public void multiply() {
        insertTokens(OperatorFactory2.multiplication());
    }

    @Override
    public void divide() {
        insertTokens(OperatorFactory2.division());
    }

    @Override
    public void openParenthesis() {
        insertTokens(SymbolFactory.createOpenParenthesis());
    }

    @Override
    public void closeParenthesis() {
        insertTokens(SymbolFactory.createCloseParenthesis());
    }

    /** The (-) key: a negative sign at the cursor. */
    @Override
    public void negate() {
        insertTokens(OperatorFactory2.negation());
    }

    /** Wraps the whole input as -(input), or unwraps it again. */
    @Override
    public void togglePlusMinus() {
        if (isShowingResult()) resetInput();
        if (tokens.size() >= 3 && tokens.get(0).getKind() == OperatorFactory2.negation().getKind()
                && closesAtEnd(1)) {
            tokens.remove(tokens.size() - 1);
            tokens.remove(1);
            tokens.remove(0);
        } else {
            tokens.add(0, SymbolFactory.createOpenParenthesis());
            tokens.add(0, OperatorFactory2.negation());
            tokens.add(SymbolFactory.createCloseParenthesis());
        }
        updateDisplay();
        setCursor(tokens.size());
        onInputChanged();
    }

    /** Whether the token at the index is a ( that the last token of the input closes. */
    private boolean closesAtEnd(int open) {
        int depth = 0;
        for (int i = open; i < tokens.size(); i++) {
            if (tokens.get(i).getKind() == TokenType.B_PARENTHESES_OPEN) depth++;
            else if (tokens.get(i).getKind() == TokenType.B_PARENTHESES_CLOSE) depth--;
            if (depth == 0) return i == tokens.size() - 1;
        }
        return false;
    }

    @Override
    public boolean ans() {
        insertTokens(Variables.createAns());
        return true;
    }

    @Override
    public boolean fraction() {
        insertTokens(OperatorFactory2.fraction());
        return true;
    }

    @Override
    public void sqrt() {
        insertFunction(ContextFactory.create("Sqrt"));
    }

    @Override
    public boolean square() {
        insertPower(TokenFactory.two());
        return true;
    }

    @Override
    public boolean surd() {
        insertFunction(ContextFactory.create("Surd"));
        return true;
    }

    @Override
    public boolean factorial() {
        insertTokens(OperatorFactory2.factorial());
        return true;
    }

    @Override
    public boolean abs() {
        insertFunction(ContextFactory.create("Abs"));
        return true;
    }

    @Override
    public boolean logN() {
        insertFunction(ContextFactory.create("Log"));
        return true;
    }

    @Override
    public boolean percent() {
        insertTokens(OperatorFactory2.percent());
        return true;
    }

    @Override
    public boolean ln() {
        insertFunction(ContextFactory.create("Ln"));
        return true;
    }

    @Override
    public boolean log10() {
        insertFunction(ContextFactory.create("Log10"));
        return true;
    }

    /**
     * Shows the input's prime factorization (such as 2²×3) or the error text when it has none;
     * the result is not added to the history.
     */
    @Override
    public boolean primeFactors() {
        if (tokens.isEmpty() || presenter == null) return false;
        presenter.showEvaluation(new Row(tokens),
                (input, config) -> new PlainResult(ExpressionEvaluator.evaluate(input, config)),
                new CalcCallbacks(this, false));
        return true;
    }

    @Override
    public void sin() {
        insertFunction(ContextFactory.create(hyperbolic("Sin")));
    }

    @Override
    public void cos() {
        insertFunction(ContextFactory.create(hyperbolic("Cos")));
    }

    @Override
    public void tan() {
        insertFunction(ContextFactory.create(hyperbolic("Tan")));
    }

    @Override
    public void cot() {
        insertFunction(ContextFactory.create(hyperbolic("Cot")));
    }

    @Override
    public void arcsin() {
        insertFunction(ContextFactory.create(hyperbolic("ArcSin")));
    }

    @Override
    public void arccos() {
        insertFunction(ContextFactory.create(hyperbolic("ArcCos")));
    }

    @Override
    public void arctan() {
        insertFunction(ContextFactory.create(hyperbolic("ArcTan")));
    }

    @Override
    public void arccot() {
        insertFunction(ContextFactory.create(hyperbolic("ArcCot")));
    }

    /** Set by the hyp key for the next trigonometric key. */
    private boolean hyperbolicNext;

    /** The function name, with the h of the hyperbolic form after the hyp key. */
    private String hyperbolic(String name) {
        if (!hyperbolicNext) return name;
        hyperbolicNext = false;
        return name + "h";
    }

    // ---------------------------------------------------------------- memory and variables

    @Override
    public boolean memoryPlus() {
        return updateMemory(OperatorFactory2.addition());
    }

    @Override
    public boolean memoryMinus() {
        return updateMemory(OperatorFactory2.subtraction());
    }

    /** Evaluates M op (input) and keeps the value in M. */
    private boolean updateMemory(Token operator) {
        if (tokens.isEmpty() || presenter == null) return false;
        Row row = new Row();
        row.add(Variables.createM());
        row.add(operator);
        row.add(SymbolFactory.createOpenParenthesis());
        row.addAll(tokens);
        row.add(SymbolFactory.createCloseParenthesis());
        presenter.showEntryWithEngine(row, new BaseTask.Listener() {
            @Override
            public void onResult(CalcResult result) {
                Variables.createM().setValue(result.getExpression());
                if (screen != null) {
                    screen.reset();
                    screen.showSolution(result);
                }
                showResult(result);
            }

            @Override
            public void onError(Exception e) {
                showError(e);
            }
        }, createCalcSettings());
        return true;
    }

    @Override
    public boolean memoryClear() {
        Variables.createM().setValue(new Row(new NumberToken(0)));
        updateTitle();
        return true;
    }

    @Override
    public boolean memoryRecall() {
        insertTokens(Variables.createM());
        return true;
    }

    @Override
    public void inputVarX() {
        variableKey(Variables.createX());
    }

    @Override
    public void inputVarY() {
        variableKey(Variables.createY());
    }

    @Override
    public void inputVarR() {
        variableKey(Variables.createVariable(Variables.varR));
    }

    @Override
    public void inputVarS() {
        variableKey(Variables.createVariable(Variables.varS));
    }

    @Override
    public void inputVarT() {
        variableKey(Variables.createVariable(Variables.varT));
    }

    @Override
    public void inputVarU() {
        variableKey(Variables.createVariable(Variables.varU));
    }

    @Override
    public void inputVarV() {
        variableKey(Variables.createVariable(Variables.varV));
    }

    @Override
    public void inputVarZ() {
        variableKey(Variables.createZ());
    }

    /**
     * After STO the answer is stored in the variable, after RCL its value is shown; otherwise the
     * variable is inserted.
     */
    private void variableKey(Symbol variable) {
        if (commandMode == CommandMode.STORE) {
            Row answer = Variables.createAns().toExpression();
            variable.setValueCopy(answer);
            resetLayer();
            if (screen != null) screen.showLegacyResult(new Row(answer));
            return;
        }
        if (recall) {
            resetLayer();
            if (screen != null) screen.showLegacyResult(variable.toExpression());
            return;
        }
        insertTokens(variable);
    }

    @Override
    public boolean onCalcKey() {
        return evaluate();
    }

    /**
     * SOLVE: the calculator view solves the input for its unknown (x, or the variable after a
     * comma), numerically when no exact solution is found; with no input, Solve( is inserted.
     */
    @Override
    public boolean onSolveKey() {
        if (tokens.isEmpty() || presenter == null) {
            insertFunction(ContextFactory.create("Solve"));
            return true;
        }
        resetLayer();
        if (screen != null) screen.showProgress();
        presenter.showHistoryEntry(tokens, new CalcCallbacks(this, true));
        return true;
    }

    @Override
    public void power() {
        insertPower();
    }

    @Override
    public void cube() {
        insertPower(TokenFactory.three());
    }

    @Override
    public void tenPower() {
        insertTokens(TokenFactory.one(), TokenFactory.zero());
        insertPower();
    }

    @Override
    public void reciprocal() {
        insertPower(OperatorFactory2.negation(), TokenFactory.one());
    }

    /**
     * Puts in the power operator and its exponent in the raised group that follows it, as the
     * result line writes powers. Without an exponent the cursor stays in the empty group.
     */
    private void insertPower(Token... exponent) {
        Row power = new Row(OperatorFactory2.power(), SymbolFactory.createSuperscriptOpen());
        power.addAll(new Row(exponent));
        power.add(SymbolFactory.createSuperscriptClose());
        insertTokens(power.toArray(new Token[0]));
        if (exponent.length == 0) setCursor(getCursor() - 1);
    }

    @Override
    public void degree() {
        insertTokens(Tokens.newDegreeToken());
    }

    @Override
    public void exponent() {
        insertTokens(OperatorFactory2.exponent());
    }

    @Override
    public void pi() {
        insertTokens(ConstantFactory.createPi());
    }

    @Override
    public void euler() {
        insertTokens(ConstantFactory.createEuler());
    }

    @Override
    public void permutation() {
        insertTokens(OperatorFactory2.permutation());
    }

    @Override
    public void combination() {
        insertTokens(OperatorFactory2.combination());
    }

    @Override
    public void polar() {
        insertFunction(ContextFactory.create(TokenType.FUN_POL));
    }

    @Override
    public void rectangular() {
        insertFunction(ContextFactory.create(TokenType.FUN_REC));
    }

    @Override
    public void preAns() {
        insertTokens(Variables.createPreAns());
    }

    /** A whole part followed by a fraction: the whole part is closed with an added '+'. */
    @Override
    public void mixedFraction() {
        insertTokens(OperatorFactory2.addition());
        fraction();
    }

    @Override
    public void inputVarA() {
        variableKey(Variables.createA());
    }

    @Override
    public void inputVarB() {
        variableKey(Variables.createB());
    }

    @Override
    public void inputVarC() {
        variableKey(Variables.createC());
    }

    @Override
    public void inputVarD() {
        variableKey(Variables.createD());
    }

    @Override
    public void inputVarE() {
        variableKey(Variables.createE());
    }

    @Override
    public void inputVarF() {
        variableKey(Variables.createF());
    }

    @Override
    public boolean shiftVarV() {
        insertTokens(ConstantFactory.createImaginary());
        return true;
    }

    @Override
    public boolean shiftVarZ() {
        insertTokens(Tokens.newCommaToken());
        return true;
    }

    // ---------------------------------------------------------------- function keys of the menus

    @Override
    public void insertUndefinedIntegral() {
        insertFunction(ContextFactory.create("Integrate"));
    }

    @Override
    public void insertSymbolicDerivative() {
        insertFunction(ContextFactory.create("D"));
    }

    @Override
    public void onSymbolicDerivativeShift() {
        insertFunction(ContextFactory.create("ND"));
    }

    @Override
    public void factorExpression() {
        insertFunction(ContextFactory.create("Factor"));
    }

    @Override
    public void onFactorShift() {
        insertFunction(ContextFactory.create("FactorInteger"));
    }

    /** Plots the input as the function y = f(x) in the graph screen. */
    @Override
    public boolean showGraph() {
        if (tokens.isEmpty() || presenter == null) {
            return false;
        }
        java.util.List<app.graph.editor.function.Drawable2> graph = new java.util.ArrayList<>();
        graph.add(new app.graph.editor.function.CartesianFunction(app.graph.GraphExpressionEvaluator
                .evaluateExpressions(tokens, createCalcSettings())[0], android.graphics.Color.BLUE));
        presenter.openGraph(graph);
        return true;
    }

    @Override
    public boolean expandExpression() {
        insertFunction(ContextFactory.create("Expand"));
        return true;
    }

    @Override
    public void onExpandShift() {
        insertFunction(ContextFactory.create("ExpandAll"));
    }

    @Override
    public boolean simplifyExpression() {
        insertFunction(ContextFactory.create("Simplify"));
        return true;
    }

    @Override
    public void onGammaShift() {
        insertFunction(ContextFactory.create("Beta"));
    }

    @Override
    public void onGammaAlpha() {
        insertFunction(ContextFactory.create("Gamma"));
    }

    @Override
    public boolean insertMatrix() {
        pressButtonPair(2, 2);
        return true;
    }

    /** Function names of the four function menus of the right pad. */
    private static final String[] NUMBER_FUNCTIONS = {"Floor", "Ceiling", "Round", "IntegerPart",
            "FractionalPart", "GCD", "LCM", "Mod", "Quotient", "PrimeQ", "Prime", "Sign"};
    private static final String[] FUNCTIONS = {"Exp", "Log", "Sinh", "Cosh", "Tanh", "ArcSinh",
            "ArcCosh", "ArcTanh", "Sec", "Csc", "Max", "Min", "Sum", "Product", "Limit"};
    private static final String[] BOOLEAN_FUNCTIONS = {"And", "Or", "Xor", "Not", "Nand", "Nor",
            "Implies", "Equivalent"};
    private static final String[] LINEAR_ALGEBRA = {"Det", "Transpose", "Inverse", "Tr", "Dot",
            "Cross", "Norm", "MatrixRank", "RowReduce", "Eigenvalues", "Eigenvectors",
            "IdentityMatrix", "DiagonalMatrix", "MatrixPower"};

    @Override
    public void showFunctionList() {
        ArrayList<String> all = new ArrayList<>();
        for (String[] names : new String[][]{FUNCTIONS, NUMBER_FUNCTIONS, LINEAR_ALGEBRA,
                BOOLEAN_FUNCTIONS}) {
            for (String name : names) all.add(name);
        }
        showFunctionMenu(all.toArray(new String[0]), null);
    }

    @Override
    public boolean showNumberFunctionsMenu(View anchor) {
        return showFunctionMenu(NUMBER_FUNCTIONS, anchor);
    }

    @Override
    public boolean showFunctionsMenu(View anchor) {
        return showFunctionMenu(FUNCTIONS, anchor);
    }

    @Override
    public boolean showBooleanFunctionsMenu(View anchor) {
        return showFunctionMenu(BOOLEAN_FUNCTIONS, anchor);
    }

    @Override
    public boolean showLinearAlgebraMenu(View anchor) {
        return showFunctionMenu(LINEAR_ALGEBRA, anchor);
    }

    /** The calculator view lists the scientific constants; the picked one is inserted. */
    @Override
    public boolean openConstants() {
        if (presenter == null) return false;
        resetLayer();
        presenter.openConstant(insertListener(false));
        return true;
    }

    /** The calculator view lists the metric conversions; the picked one is inserted. */
    @Override
    public boolean openConversions() {
        if (presenter == null) return false;
        resetLayer();
        presenter.showConstantDialog(insertListener(false));
        return true;
    }

    /** The calculator view lists the names; the picked function is inserted. */
    private boolean showFunctionMenu(String[] names, View anchor) {
        if (presenter == null) return false;
        presenter.showPopup(names, insertListener(true), anchor);
        return true;
    }

    /** Inserts the row a list dialog picks; a picked function comes with its bracket. */
    private BaseTask.Listener insertListener(boolean function) {
        return new BaseTask.Listener() {
            @Override
            public void onResult(CalcResult result) {
                Row row = result.getExpression();
                if (row != null && function) insertFunction(row.get(0));
                else if (row != null) insertTokens(row.toArray(new Token[0]));
            }

            @Override
            public void onError(Exception e) {
                showError(e);
            }
        };
    }

    // ---------------------------------------------------------------- mode menus

    /**
     * The hyp key: shows this mode's menu when it has one, else the hyperbolic functions.
     */
    @Override
    public boolean onHyperbolic(View anchor) {
        if (presenter == null || anchor == null) {
            hyperbolicNext = !hyperbolicNext;
            return true;
        }
        PopupMenu popup = new PopupMenu(themed(), anchor);
        inflateMenu(popup.getMenuInflater(), popup.getMenu());
        if (popup.getMenu().size() == 0) {
            return showHyperbolicMenu(anchor);
        }
        popup.setOnMenuItemClickListener(createMenuListener(anchor));
        popup.show();
        return true;
    }

    /** Adds this mode's items to its popup menu; COMPUTE has none. */
    protected void inflateMenu(MenuInflater inflater, Menu menu) {
    }

    /** The listener of this mode's popup menu. */
    protected PopupMenu.OnMenuItemClickListener createMenuListener(View anchor) {
        return new CalcMenuListener(this, anchor);
    }

    /** Shows sinh … arctanh; the picked function is inserted. */
    public boolean showHyperbolicMenu(View anchor) {
        if (presenter == null || anchor == null) return false;
        final String[] names = {"Sinh", "Cosh", "Tanh", "ArcSinh", "ArcCosh", "ArcTanh"};
        PopupMenu popup = new PopupMenu(themed(), anchor);
        for (String name : names) popup.getMenu().add(name);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                insertFunction(ContextFactory.create(item.getTitle().toString()));
                return true;
            }
        });
        popup.show();
        return true;
    }

    /** The activity in the small popup menu style. */
    private Context themed() {
        return new ContextThemeWrapper(presenter.getActivity(), R.style.SmallPopupMenuStyle);
    }

    /** Complex menu item 1: arg(. */
    public void onComplexButtonOne() {
        insertFunction(ContextFactory.create("Arg"));
    }

    /** Complex menu item 2: Conjugate(. */
    public void onComplexButtonTwo() {
        insertFunction(ContextFactory.create("Conjugate"));
    }

    /** Complex menu item 3: the result of this input in polar form r∠θ. */
    public void onComplexButtonThree() {
        insertTokens(Tokens.newPolarToken());
    }

    /** Complex menu item 4: the result of this input in rectangular form a+bi. */
    public void onComplexButtonFour() {
        insertTokens(Tokens.newPaddedToken());
    }

    /** Complex menu item 5: Re(. */
    public void onComplexButtonFive() {
        insertFunction(ContextFactory.create("Re"));
    }

    /** Complex menu item 6: Im(. */
    public void onComplexButtonSix() {
        insertFunction(ContextFactory.create("Im"));
    }
}
