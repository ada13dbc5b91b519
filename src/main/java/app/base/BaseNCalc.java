/*
 * Runs the calculator's base-N mode. Scientific keys are remapped to the hex digits A–F, radix
 * switches and bitwise operators, and a digit key passes only when the current radix accepts it.
 * The radix and bit width live in two fields, which are saved to preferences and to the instance
 * Bundle and read back on load and restore. Each input change calls onInputChanged, which previews
 * the tokens through presenter.execute in the current radix. evaluate does the same, then stores
 * the result, adds it to history and enters result mode. While a result is shown, handleClick lets
 * handleButton decide whether a key continues from it or starts fresh input.
 */
package app.base;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import app.calc.base.Calculator;
import app.calc.base.Radix;
import app.calc.result.CalcResult;
import app.calc.task.BaseTask;
import app.math.token.TokenFactory;
import calc.token.ops.BitwiseFunctions;
import calc.token.ops.Operators;
import calculator.presenter.CalculatorContract;
import app.calc.display.DisplayMode;
import app.keyboard.CalcActivity;
import app.calc.mode.MainMode;
import app.calc.mode.Mode;
import app.calc.ui.MenuController;
import app.calc.ui.Operations;
import app.history2.HistoryEntry;
import app.math.matrix.Row;
import app.view.button.ButtonHost;

import com.solriria.calc.casio.retro.R;

public class BaseNCalc extends CalcActivity<CalculatorContract.Screen, Operations.Evaluator> implements BaseChangeListener {

    /**
     * Current radix. Digits are validated against it, and it changes only after changeBase
     * converts successfully or when saved state is loaded or restored.
     */
    private Radix base = Radix.DECIMAL;
    /**
     * Local copy of the view model's bit width, used in the title. It is reread from the view
     * model after each base change and on load.
     */
    private Calculator.BitWidth bitSize = Calculator.BitWidth.BIT_32;

    /** Joins only the base-N evaluator; another mode's view is passed over. */
    @Override
    public void attachView(CalculatorContract.View2 view) {
        if (view instanceof Operations.Evaluator) {
            super.attachView(view);
        }
    }

    /**
     * Recalls a history entry: its input becomes the expression and row, its output is shown, the
     * cursor is disabled and the display enters EVAL_RESULT, so the next key goes through
     * handleButton as if the entry had just been evaluated.
     */
    private boolean handleNavigation(int buttonId, boolean isPrivate) {
        // Without isPrivate, browsing works only on empty input, so arrows over a typed expression
        // are left to other handlers; an absent or empty history never navigates.
        if ((tokens.size() != 0 && !isPrivate) || getHistory() == null || getHistory().size() <= 0)
            return false;

        final HistoryEntry h;
        switch (buttonId) {
            case R.id.btn_down:
                h = getHistory().next();
                break;
            case R.id.btn_up:
                h = getHistory().previous();
                break;
            default:
                return false;
        }
        screen.setExpression(h.getInput());
        screen.showLegacyResult(h.getOutput());
        screen.setCursorEnabled(false);
        setRow(h.getInput());
        setDisplayMode(DisplayMode.EVAL_RESULT);
        return true;
    }

    /**
     * Previews the current tokens with the same radix as source and target, so nothing is
     * converted. Errors are dropped, which leaves the previous preview on screen.
     */
    private void refreshStack() {
        presenter.execute(tokens, base, base, new BaseTask.Listener() {
            @Override
            public void onResult(CalcResult result) {
                screen.showSolution(result);
            }

            @Override
            public void onError(Exception error) {
            }
        });
    }

    /**
     * Handles a key pressed while a result is shown. True means the key is consumed; false lets
     * handleClick go on to navigation and the key's own action. A key that continuesResult accepts
     * keeps the result as its starting point, and any other key clears both the result and the
     * tokens so that it begins a new expression.
     */
    private boolean handleButton(View view) {
        if (continuesResult(view.getId())) {
            switch (view.getId()) {
                case R.id.btn_calc:
                case R.id.btn_hyp:
                case R.id.btn_alpha:
                case R.id.btn_shift:
                case R.id.btn_s_to_d:
                case R.id.btn_degree:
                case R.id.btn_equals:
                case R.id.btn_log10:
                case R.id.btn_ln:
                case R.id.btn_power:
                case R.id.btn_square:
                    // These keys leave the result and the tokens as they are, so their own handler
                    // then works on the unchanged tokens.
                    return false;
                case R.id.btn_up:
                case R.id.btn_down:
                    // In result mode, history can be browsed even when tokens are present.
                    return handleNavigation(view.getId(), true);
                case R.id.btn_right:
                    // Right places the cursor at the start of the expression and left places it at
                    // the end; both clear the result line and return to editing.
                    screen.setCursorIndex(0);
                    screen.setCursorEnabled(true);
                    screen.hideKeyboard();
                    screen.showLegacyResult(new Row());
                    displayMode = DisplayMode.NORMAL;
                    return true;
                case R.id.btn_left:
                    screen.setCursorIndex(tokens.size());
                    screen.setCursorEnabled(true);
                    screen.hideKeyboard();
                    screen.showLegacyResult(new Row());
                    displayMode = DisplayMode.NORMAL;
                    return true;
                case R.id.btn_rcl:
                    // RCL keeps the input and then leaves through the common NORMAL reset below.
                    break;
                default:
                    // Other continuing keys re-enable the cursor and reset the input before their
                    // own action runs.
                    screen.setCursorEnabled(true);
                    clearResult();
                    resetInput();
                    break;
            }
        } else {// Clear
            // A key that does not continue the result discards it together with the typed tokens.
            clearResult();
            tokens.clear();
        }
        // Every path that reaches here leaves result mode and returns false, so handleClick still
        // dispatches the key.
        displayMode = DisplayMode.NORMAL;
        return false;
    }

    /**
     * Binary operators call prepareOperator before inserting their token; NOT and the rotate
     * functions insert directly.
     */
    public boolean onUnsignedShiftRight() {
        prepareOperator();
        insertTokens(Operators.createUnsignedShiftRight());
        return false;
    }

    public boolean onShiftRight() {
        prepareOperator();
        insertTokens(Operators.createShiftRight());
        return false;
    }

    /** SHIFT x⁻¹: XNOR. */
    @Override
    public boolean factorial() {
        onXnor();
        return false;
    }

    /**
     * Keys with no base-N meaning, such as percent, do nothing here.
     */
    public void onPercent() {
    }

    @Override
    public boolean abs() {
        return false;
    }

    public boolean onRotateRight() {
        insertTokens(BitwiseFunctions.createRotateRight());
        return false;
    }

    /** SHIFT reaches the bit widths on 1 to 4 and the second operator of the logic keys. */
    @Override
    public void onShiftKey() {
        super.onShiftKey();
    }

    public void onReciprocal() {

    }

    public boolean onHexA() {
        // A letter that the current radix rejects inserts nothing, and onInputChanged still reruns
        // the preview. The other hex digit keys follow the same pattern.
        if (base.isDigitValid('A')) {
            // Inserted at the cursor like any key, so the line shows it and the preview runs.
            insertTokens(TokenFactory.hexA());
        } else
            onInputChanged();
        return false;
    }

    public boolean onHexB() {
        if (base.isDigitValid('B')) {
            insertTokens(TokenFactory.hexB());
        } else
            onInputChanged();
        return false;
    }

    public boolean onHexC() {
        if (base.isDigitValid('C')) {
            insertTokens(TokenFactory.hexC());
        } else
            onInputChanged();
        return false;
    }

    public boolean onHexD() {
        if (base.isDigitValid('D')) {
            insertTokens(TokenFactory.hexD());
        } else
            onInputChanged();
        return false;
    }

    public boolean onHexE() {
        if (base.isDigitValid('E')) {
            insertTokens(TokenFactory.hexE());
        } else
            onInputChanged();
        return false;
    }

    public boolean onHexF() {
        if (base.isDigitValid('F')) {
            insertTokens(TokenFactory.hexF());
        } else
            onInputChanged();
        return false;
    }

    public boolean onDerivative() {
        return false;
    }

    public void onSummation() {
    }

    public void onSolve() {
    }

    public boolean onSine() {
        return false;
    }

    /** The sin key is the hex digit D. */
    @Override
    public void sin() {
        onHexD();
    }

    /** The cos key is the hex digit E. */
    @Override
    public void cos() {
        onHexE();
    }

    /** The tan key is the hex digit F. */
    @Override
    public void tan() {
        onHexF();
    }

    /** The (−) key is the hex digit A. */
    @Override
    public void negate() {
        onHexA();
    }

    /** The °′″ key is the hex digit B. */
    @Override
    public void degree() {
        onHexB();
    }

    /** The x² key switches to decimal. */
    @Override
    public boolean square() {
        return onDecimalBase();
    }

    /** The power key switches to hexadecimal. */
    @Override
    public void power() {
        onHexBase();
    }

    /** The log key switches to binary. */
    @Override
    public boolean log10() {
        return onBinaryBase();
    }

    /** The ln key switches to octal. */
    @Override
    public boolean ln() {
        return onOctalBase();
    }

    /** The CALC key is AND. */
    @Override
    public boolean onCalcKey() {
        return onAnd();
    }

    /** SHIFT CALC is NAND. */
    @Override
    public boolean onSolveKey() {
        onNand();
        return false;
    }

    /** The x⁻¹ key is XOR. */
    @Override
    public void reciprocal() {
        onXor();
    }

    /** The log_n key is NOT. */
    @Override
    public boolean logN() {
        return onNot();
    }

    /** The M+ key is the arithmetic shift right. */
    @Override
    public boolean memoryPlus() {
        return onShiftRight();
    }

    /** SHIFT M+ is the unsigned shift right. */
    @Override
    public boolean memoryMinus() {
        return onUnsignedShiftRight();
    }

    /** The S⇔D key is the shift left. */
    @Override
    public boolean onStandardDecimalKey() {
        return onShiftLeft();
    }

    /** The ENG key rotates right. */
    @Override
    public boolean onEngineeringKey() {
        return onRotateRight();
    }

    /** The RCL key rotates left. */
    @Override
    public boolean onRecallKey() {
        return onRotateLeft();
    }

    /** The logic menu key opens the bit-operation menu. */
    @Override
    public boolean showBooleanFunctionsMenu(View anchor) {
        if (anchor == null) return false;
        return onMenu(anchor);
    }

    public boolean onPi() {
        return false;
    }

    public boolean onDecimalBase() {
        // Each of the four radix keys goes through changeBase, which converts the tokens from the
        // current radix to the target.
        return changeBase(this.base, Radix.DECIMAL);
    }

    public boolean onEuler() {
        return false;
    }

    public boolean onHexBase() {
        return changeBase(this.base, Radix.HEXADECIMAL);
    }

    public boolean onRandom() {
        return false;
    }

    @Override
    public void saveTo(SharedPreferences.Editor editor) {
        super.saveTo(editor);
        // Only the radix is written here; loadFrom takes the bit width back from the view model.
        editor.putString("base", base.name()).apply();
    }

    @Override
    public void loadFrom(SharedPreferences prefs) {
        super.loadFrom(prefs);
        try {
            // An unknown stored name makes valueOf throw, and the catch keeps the previous values.
            // base is assigned first, so a failure while reading the bit size leaves the new radix
            // with the old width.
            base = Radix.valueOf(prefs.getString("base", Radix.DECIMAL.name()));
            bitSize = presenter.getViewModel().getBitSize();
        } catch (Exception e) {
            // Keep the current values when the stored ones are invalid
        }
    }

    @Override
    public void saveState(Bundle out) {
        super.saveState(out);
        // Both names are written under the keys that restoreState reads.
        out.putString("base", base.name());
        out.putString("bitsize", bitSize.name());
    }

    public boolean isShiftEnabled() {
        return false;
    }

    @Override
    public boolean continuesResult(int btnID) {
        // Adds ENG and the four radix keys to the superclass's set. Pressed on a shown result,
        // these keys take the continue branch of handleButton instead of clearing the input.
        if (super.continuesResult(btnID)) {
            return true;
        } else {
            switch (btnID) {
                case R.id.btn_eng:
                case R.id.btn_ln:
                case R.id.btn_log10:
                case R.id.btn_power:
                case R.id.btn_square:
                    return true;
            }
        }
        return false;
    }

    @Override
    public boolean handleClick(View button) {
        // handleButton is tried only while a result is shown. If it does not consume the key,
        // history navigation gets a chance on empty input. True is returned only when one of them
        // consumed the key.
        if (!(isShowingResult() && handleButton(button)) && !handleNavigation(button.getId(), false)
        ) {
            // A key runs its command of the current layer; other views go to the superclass.
            if (button instanceof ButtonHost) {
                ((ButtonHost) button).isAvailable();
            } else
                super.handleClick(button);
            return false;
        }
        return true;

    }

    @Override
    public synchronized boolean changeBase(Radix from, Radix to) {
        try {
            // compute runs before any field changes. If conversion throws, the row, the expression
            // and base stay as they were and the error is shown.
            setRow(presenter.compute(tokens, from, to));
            screen.setExpression(getCurrentRow());
            screen.setCursorIndex(getCurrentRow().size());
            screen.showLegacyResult(new Row());
            // base follows the conversion, and onInputChanged then previews the converted tokens
            // in the new radix.
            base = to;
            bitSize = presenter.getViewModel().getBitSize();
            onInputChanged();
        } catch (Exception error) {
            showError(error);
        }
        // Returns true even when conversion failed.
        return true;
    }

    public boolean setBitSize(Calculator.BitWidth bitWidth) {
        // The view model is updated first so that changeBase(base, base) recomputes the tokens
        // under the new width without changing the radix.
        this.presenter.getViewModel().setBitWidth(bitWidth);
        this.bitSize = bitWidth;
        changeBase(base, base);
        resetLayer();
        updateTitle();
        return false;
    }

    /**
     * The callbacks passed in are not used. This method's own listener handles the outcome, and
     * the method returns true without waiting for it.
     */
    @Override
    public boolean evaluate(BaseTask.Listener... callback) {
        presenter.execute(tokens,
                this.base, this.base, new BaseTask.Listener() {

                    @Override
                    public void onResult(CalcResult result) {
                        // On success the steps run in this order: show the solution, lock the
                        // cursor, save, record in history, show the result, then enter EVAL_RESULT
                        // so the next key is routed through handleButton.
                        screen.showSolution(result);
                        screen.setCursorEnabled(false);
                        saveResult(result);
                        addToHistory(result);
                        showResult(result);
                        setDisplayMode(DisplayMode.EVAL_RESULT);
                    }

                    @Override
                    public void onError(Exception error) {
                        showError(error);
                    }
                });
        return true;
    }

    public void onNor() {
        prepareOperator();
        insertTokens(Operators.createNor());
    }

    public boolean onXor() {
        prepareOperator();
        insertTokens(Operators.createXor());
        return false;
    }

    public void onXnor() {
        prepareOperator();
        insertTokens(Operators.createXnor());
    }

    public boolean onNot() {
        insertTokens(Operators.createNot());
        return false;
    }

    protected Mode resolveMode() {
        return getMode();
    }

    public void onFloatFormat() {
    }

    public boolean onOctalBase() {
        return changeBase(this.base, Radix.OCTAL);
    }

    public boolean onBinaryBase() {
        return changeBase(this.base, Radix.BINARY);
    }

    @Override
    public boolean fraction() {
        return false;
    }

    public void onMixedFraction() {
    }

    public boolean onArcSine() {
        return false;
    }

    @Override
    public void arccos() {
    }

    @Override
    public void arctan() {
    }

    public void onNaturalExp() {
    }

    public void onTenPower() {
    }

    public boolean onHexBShortcut() {
        return onHexB();
    }

    public void onMemoryStore() {
    }

    public void onMemoryAdd() {
    }

    public void onMemorySubtract() {
    }

    public void onMemoryClear() {
    }

    /** The power key: switches to hexadecimal. */
    public void onPowerKey() {
        onHexBase();
    }

    public void onRecall() {
    }

    public void onHexAShortcut() {
        onHexA();
    }

    public void onIntegerPart() {
    }

    public void onFractionalPart() {
    }

    @Override
    protected void onInputChanged() {
        // Every input change, including a rejected digit, reruns the preview after the superclass
        // handling.
        super.onInputChanged();
        refreshStack();
    }

    @Override
    public void updateTitle() {
        super.updateTitle();
        // Radix.name() gives the enum constant name, so the title reads like HEXADECIMAL(n bits),
        // with n taken from getBits.
        screen.setTitle(base.name() + "(" + bitSize.getBits() + " bits)");
    }

    protected MainMode getMode() {
        return MainMode.BASE_N;
    }

    public boolean onAnd() {
        prepareOperator();
        insertTokens(Operators.createAnd());
        return false;
    }

    public void onNand() {
        prepareOperator();
        insertTokens(Operators.createNand());
    }

    public boolean onOr() {
        prepareOperator();
        insertTokens(Operators.createOr());
        return false;
    }

    @Override
    public void restoreState(Bundle in) {
        super.restoreState(in);
        // A Bundle without "base" keeps the current values. If "bitsize" is missing or invalid,
        // valueOf throws and the catch handles it, but by then base has already been replaced.
        if (in.containsKey("base")) {
            try {
                base = Radix.valueOf(in.getString("base"));
                bitSize = Calculator.BitWidth.valueOf(in.getString("bitsize"));
            } catch (Exception e) {
                // Keep the current values when the saved ones are invalid
            }
        }
    }

    public boolean onShiftLeft() {
        prepareOperator();
        insertTokens(Operators.createShiftLeft());
        return false;
    }

    /** The hyp key is the hex digit C. */
    @Override
    public boolean onHyperbolic(View view) {
        return onHexC();
    }

    @Override
    public void pressOne() {
        // Each digit key reaches the superclass only when the current radix accepts that digit;
        // otherwise nothing is inserted and only the preview reruns.
        if (base.isDigitValid('1'))
            super.pressOne();
        else
            onInputChanged();
    }

    public boolean onAlpha(View view) {
        return false;
    }

    @Override
    public void pressTwo() {
        if (base.isDigitValid('2'))
            super.pressTwo();
        else
            onInputChanged();
    }

    public boolean onHexCKey(View view) {
        onHexC();
        return false;
    }

    @Override
    public void pressThree() {
        if (base.isDigitValid('3'))
            super.pressThree();
        else
            onInputChanged();
    }

    public boolean onStatistics(View view) {
        return false;
    }

    @Override
    public void pressFour() {
        if (base.isDigitValid('4'))
            super.pressFour();
        else
            onInputChanged();
    }

    public boolean onMenu(View view) {
        // A new MenuController is built on each call, bound to this activity and the presenter.
        MenuController menuController = new MenuController(this, presenter);
        menuController.showMenu(view);
        return false;
    }

    @Override
    public void pressFive() {
        if (base.isDigitValid('5'))
            super.pressFive();
        else
            onInputChanged();
    }

    @Override
    public void pressSix() {
        if (base.isDigitValid('6'))
            super.pressSix();
        else
            onInputChanged();
    }

    @Override
    public void pressSeven() {
        if (base.isDigitValid('7'))
            super.pressSeven();
        else
            onInputChanged();
    }

    @Override
    public void pressEight() {
        if (base.isDigitValid('8'))
            super.pressEight();
        else
            onInputChanged();
    }

    @Override
    public void pressNine() {
        if (base.isDigitValid('9'))
            super.pressNine();
        else
            onInputChanged();
    }

    @Override
    public void pressZero() {
        if (base.isDigitValid('0'))
            super.pressZero();
        else
            onInputChanged();
    }

    /** Base-N numbers are whole: the decimal point switches back to decimal instead. */
    @Override
    public void decimalPoint() {
        onDecimalBase();
    }

    public void onCubeRoot() {

    }

    public boolean onSquareRoot() {
        return false;
    }

    public void onNegativeSign() {
        // Calls the superclass's negate directly, because negate in this class inserts the hex
        // digit A.
        super.negate();
    }

    public void onHexDShortcut() {
        onHexD();
    }

    public void onHexEShortcut() {
        onHexE();
    }

    public void onHexFShortcut() {
        onHexF();
    }

    public void onExponent() {
    }

    public void onPermutation() {
    }

    public void onCombination() {
    }

    public void onPolar() {

    }

    public void onRectangular() {

    }

    public boolean onRotateLeft() {
        insertTokens(BitwiseFunctions.createRotateLeft());
        return false;
    }

    public void onIntegral() {
    }
}
