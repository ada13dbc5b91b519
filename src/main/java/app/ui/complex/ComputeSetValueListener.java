package app.ui.complex;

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

/**
 * Walks the given symbols one at a time, prompting "name=?" for each and storing the computed
 * value into that symbol. When the iterator runs out, the keypad's listener is reset and equals is
 * pressed on it.
 */
public class ComputeSetValueListener extends CalcBaseFragment<CalculatorContract.Screen,
        CalculatorContract.View2> {
    private static final String TAG = "ComputeSetValueListener";
    public IllegalMonitorStateException monitorStateError;
    public RandomAccessFile randomAccessFile;
    protected ClassNotFoundException classNotFound;
    private final Iterator<Symbol> symbols;
    /**
     * Set while a "name=?" prompt is on screen, so that only the first key press afterwards wipes
     * the prompt.
     */
    private final AtomicBoolean pending = new AtomicBoolean(false);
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
        // Example: rows "A=B+A" and "C*B", with A, B and C built-in variables. The right side of
        // the first row gives B, A and the second gives C, B. That makes [B,A,C,B], which becomes
        // [B,A,C] after the duplicate pass.
        ArrayList<Symbol> arrayList = new ArrayList<>();
        while (rows.hasNext()) {
            Row row = rows.next();
            // The row must hold at least three tokens, so the right side taken below has at least
            // one token. The left-hand variable is skipped unless it also appears on the right.
            if (row.size() >= 3 && row.get(0) instanceof Symbol
                    && Variables.isBuiltin((Symbol) row.get(0))
                    && row.get(1).getType() == TokenType.OPERATOR_EQUAL) {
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
            // Duplicates are matched by getSymbol2(), not by identity. The first occurrence keeps
            // its place.
            Symbol symbol = arrayList.get(i);
            for (int j = i + 1; j < arrayList.size(); j++) {
                Symbol item = arrayList.get(j);
                if (item.getSymbol2().equals(symbol.getSymbol2())) {
                    arrayList.remove(j);
                    j--;  // stay on this index after the removal
                }
            }
        }

        return arrayList;
    }

    /**
     * Recall, store, history, Ans, setup, alpha, mode and shift are refused while values are being
     * entered.
     */
    @Override
    public void onClickRecall() {

        rejectKey();
    }

    @Override
    public boolean onClickStore() {
        rejectKey();
        return false;
    }

    @Override
    public void onClickHistory() {

        rejectKey();
    }

    @Override
    public boolean onClickAns() {

        rejectKey();
        return false;
    }

    /**
     * Clears both lines and locks the screen.
     */
    @Override
    protected void resetInput() {
        screen.setExpression(new Row());
        screen.setResult(new Row());
        screen.dismiss();
        screen.setLocked(true);
    }

    /**
     * Clears the typed rows first, so the next symbol starts from empty input.
     */
    private void advance() {
        clearList();
        if (!symbols.hasNext()) {
            // no more calculations
            calcView.getKeypad().resetListener().clickEquals(new BaseTask.Listener[0]);
        } else {
            loadNext();
        }
    }

    /**
     * Calls next() without checking, so the iterator must have a remaining element here. The
     * current value is shown as the result.
     */
    private void loadNext() {
        this.current = symbols.next();
        getScreen().dismiss();
        getScreen().setExpression(new Row(new Token[]{new StringToken(current.getSymbol2() + "=?")}));
        getScreen().setResult(this.current.toExpression());
        getScreen().setLocked(false);
        pending.set(true);
    }

    private void clearList() {
        rows.clear();
    }

    /**
     * Runs once per prompt and then drops the flag, so later keys keep what the user types.
     */
    private void flushPending() {
        if (pending.get()) {
            resetInput();
            pending.set(false);
        }
    }

    @Override
    public boolean onClickSetup() {
        rejectKey();
        return false;
    }

    @Override
    public void onClickAlpha() {

        rejectKey();
    }

    @Override
    public boolean onClickMode() {
        rejectKey();
        return false;
    }

    @Override
    public boolean onClickShift() {
        rejectKey();
        return false;
    }

    /**
     * The first symbol is loaded as soon as the view is attached. An empty iterator fails here.
     */
    @Override
    public void setView(CalculatorContract.View2 view) {
        super.setView(view);
        calcView.getScreen().setResult(new Row());
        calcView.getScreen().dismiss();
        loadNext();
    }

    protected ArrayIndexOutOfBoundsException indexError() {
        return null;
    }

    @Override
    public boolean clickEquals(BaseTask.Listener... callbacks) {
        if (DebugLog.DEBUG)
            DebugLog.log(
                    TAG,
                    (Object) ("clickEquals() called with: callbacks = [" + Arrays.toString(callbacks) + "]"));

        BaseTask.Listener listener = new BaseTask.Listener() {
            @Override
            public void onResult(CalcResult result) {
                // The value is stored before advance(), because advance() replaces current.
                current.setValueCopy(result.getExpression());
                getScreen().reset();
                advance();
            }

            @Override
            public void onError(Exception e) {
                // On error the same symbol stays current, so the user can correct the input and
                // press equals again.
                ComputeSetValueListener.this.showError(e);
                getScreen().reset();
            }
        };
        // Pressing equals with nothing typed keeps the symbol's value and moves on.
        if (!rows.isEmpty()) {
            calcView.compute(rows, listener, getComputeConfig());
        } else {
            // next step
            advance();
        }
        return true;
    }

    @Override
    public boolean onClickKey(View view) {
        flushPending();
        return super.onClickKey(view);
    }

    /**
     * Leaves this mode at once. The remaining symbols are not visited.
     */
    @Override
    public boolean onClickAllClear() {
        calcView.getKeypad().resetListener();
        return true;
    }

    @Override
    public boolean onClickDelete() {
        calcView.getKeypad().resetListener();
        return false;
    }

    @Override
    public boolean onClickDown() {
        screen.onCursorMoveDown();
        return false;
    }

    @Override
    public boolean onClickLeft() {
        screen.onCursorMoveLeft();
        return false;
    }

    @Override
    public boolean onClickUp() {
        screen.onCursorMoveUp();
        return false;
    }

    @Override
    public boolean onClickRight() {
        screen.onCursorMoveRight();
        return false;
    }

    /**
     * Always returns null, so these entries never reach a history.
     */
    @Override
    public HistoryManager<HistoryEntry> getHistoryManager() {
        return null;
    }
}
