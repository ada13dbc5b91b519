/*
 * Asks the user for a value for each variable in turn. attachView shows the first variable as
 * "name=?", with its current value below and the cursor off. The first key press clears that
 * prompt through the pending flag. evaluate either computes the typed tokens and stores the result
 * in the variable or, when nothing was typed, keeps the old value and moves on. When the iterator
 * runs out, evaluate is called on what popKeyboardListener returns. Setup, mode, shift, alpha,
 * store, recall, ans and history keys are blocked, and AC and DEL pop the listener.
 */
package app.ui.complex;

import app.keyboard.CalcActivity;
import android.view.View;

import app.calc.result.CalcResult;
import app.calc.task.BaseTask;
import calc.token.TokenType;
import draviren.symbols.Symbol;
import draviren.symbols.Variables;
import app.token.StringToken;
import app.token.Token;
import app.math.matrix.Row;
import app.history2.HistoryEntry;
import app.history2.HistoryManager;
import calculator.presenter.CalculatorContract;
import com.soltavik.common.debug.DebugLog;

import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

public class ComputeSetValueListener extends CalcActivity<CalculatorContract.Screen,
        CalculatorContract.View2> {
    private static final String TAG = "ComputeSetValueListener";
    public IllegalMonitorStateException monitorStateError;
    public RandomAccessFile randomAccessFile;
    protected ClassNotFoundException classNotFound;
    private final Iterator<Symbol> symbols;
    /**
     * True from the moment a prompt is shown until the first key click clears it.
     */
    private final AtomicBoolean pending = new AtomicBoolean(false);
    /**
     * The variable being asked for. A successful evaluation writes into it; on error it stays
     * current, so the same variable is asked again.
     */
    private Symbol current = null;

    ComputeSetValueListener(Iterator<Symbol> symbols) {
        this.symbols = symbols;
    }

    /**
     * Collects the variables used in the rows. For a row of the form "a=1" only the
     * right side is scanned.
     *
     * @param rows - input token of rows
     * @return the variables found, without duplicates
     */
    public static ArrayList<Symbol> collectSymbols(Iterator<Row> rows) {
        ArrayList<Symbol> arrayList = new ArrayList<>();
        while (rows.hasNext()) {
            Row row = rows.next();
            // Example: with A builtin, the row A = B has size 3, so only B is collected. A row of
            // just A = has size 2, so it is scanned whole and A is collected. Symbols that are not
            // builtin are never collected.
            if (row.size() >= 3 && row.get(0) instanceof Symbol
                    && Variables.isBuiltin((Symbol) row.get(0))
                    && row.get(1).getKind() == TokenType.OPERATOR_EQUAL) {
                row = row.subRow(2, row.size()); // get right side
            }

            for (Token t : row) {
                if (t instanceof Symbol) {
                    Symbol symbol = (Symbol) t;
                    if (Variables.isBuiltin(symbol)) {
                        arrayList.add(symbol);
                    }
                }
            }
        }

        //filter
        for (int i = 0; i < arrayList.size(); i++) {
            // Duplicates are matched by getSymbolName(), not by identity. The first occurrence keeps
            // its place.
            Symbol symbol = arrayList.get(i);
            // Example: B, C, C, D becomes B, C, D. The cost grows quadratically with the list
            // length.
            for (int j = i + 1; j < arrayList.size(); j++) {
                Symbol item = arrayList.get(j);
                if (item.getSymbolName().equals(symbol.getSymbolName())) {
                    arrayList.remove(j);
                    j--;  // stay on this index after the removal
                }
            }
        }

        return arrayList;
    }

    @Override
    public boolean onRecallKey() {
        onKeyBlocked();
        return false;
    }

    @Override
    public boolean onStoreKey() {
        onKeyBlocked();
        return false;
    }

    public void onClickHistory() {

        onKeyBlocked();
    }

    @Override
    public boolean ans() {

        onKeyBlocked();
        return false;
    }

    @Override
    protected void resetInput() {
        screen.setExpression(new Row());
        screen.showLegacyResult(new Row());
        screen.dismiss();
        screen.setCursorEnabled(true);
    }

    /**
     * Drops the typed tokens, then shows the next variable. When none is left, it hands control
     * back through the keypad.
     */
    private void advance() {
        clearList();
        if (!symbols.hasNext()) {
            // no more calculations
            presenter.getKeypad().popKeyboardListener().evaluate(new BaseTask.Listener[0]);
        } else {
            loadNext();
        }
    }

    private void loadNext() {
        // Precondition: the iterator has another element. If attachView runs with an empty
        // iterator, next() throws NoSuchElementException.
        this.current = symbols.next();
        getScreen().dismiss();
        getScreen().setExpression(new Row(new Token[]{new StringToken(current.getSymbolName() + "=?")}));
        // The variable's present value is shown as the result, so pressing evaluate with nothing
        // typed keeps that value.
        getScreen().showLegacyResult(this.current.toExpression());
        getScreen().setCursorEnabled(false);
        pending.set(true);
    }

    private void clearList() {
        tokens.clear();
    }

    /**
     * Runs once per prompt. The first click clears the prompt and re-enables the cursor; later
     * clicks go straight to the superclass.
     */
    private void flushPending() {
        if (pending.get()) {
            resetInput();
            pending.set(false);
        }
    }

    @Override
    public boolean onSetupKey() {
        onKeyBlocked();
        return false;
    }

    @Override
    public void onAlphaKey() {

        onKeyBlocked();
    }

    @Override
    public void onModeKey() {
        onKeyBlocked();
    }

    @Override
    public void onShiftKey() {
        onKeyBlocked();
    }

    @Override
    public void attachView(CalculatorContract.View2 view) {
        super.attachView(view);
        presenter.getScreen().showLegacyResult(new Row());
        presenter.getScreen().dismiss();
        loadNext();
    }

    protected ArrayIndexOutOfBoundsException indexError() {
        return null;
    }

    @Override
    public boolean evaluate(BaseTask.Listener... callbacks) {
        if (DebugLog.DEBUG)
            DebugLog.log(
                    TAG,
                    "evaluate() called with: callbacks = [" + Arrays.toString(callbacks) + "]");

        // The callbacks passed in are only logged. This local listener is what receives the
        // result.
        BaseTask.Listener listener = new BaseTask.Listener() {
            @Override
            public void onResult(CalcResult result) {
                current.setValueCopy(result.getExpression());
                getScreen().reset();
                advance();
            }

            @Override
            public void onError(Exception e) {
                ComputeSetValueListener.this.showError(e);
                getScreen().reset();
            }
        };
        if (!tokens.isEmpty()) {
            // The result arrives through the listener callbacks, not through the return value,
            // which is true in both branches.
            presenter.showEntryWithEngine(tokens, listener, createCalcSettings());
        } else {
            // next step
            advance();
        }
        return true;
    }

    @Override
    public boolean handleClick(View view) {
        flushPending();
        return super.handleClick(view);
    }

    @Override
    public boolean onAllClearKey() {
        // AC leaves the prompts without calling evaluate, so the remaining variables keep their
        // values. It reports the key as handled.
        presenter.getKeypad().popKeyboardListener();
        return true;
    }

    @Override
    public boolean onDeleteKey() {
        presenter.getKeypad().popKeyboardListener();
        return false;
    }

    @Override
    public boolean onDownKey() {
        screen.onCursorMoveDown();
        return false;
    }

    @Override
    public boolean onLeftKey() {
        screen.onCursorMoveLeft();
        return false;
    }

    @Override
    public boolean onUpKey() {
        screen.onCursorMoveUp();
        return false;
    }

    @Override
    public boolean onRightKey() {
        screen.onCursorMoveRight();
        return false;
    }

    @Override
    public HistoryManager<HistoryEntry> getHistory() {
        return null;
    }
}
