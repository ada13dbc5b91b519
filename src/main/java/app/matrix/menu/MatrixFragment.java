/*
 * Matrix-mode keypad presenter. When the screen is selecting (editing matrix cells), it blocks
 * most function keys, turns the arrow keys into cell movement and evaluates the entry with its own
 * listener that shows the result in the grid. Otherwise each key falls back to the base
 * CalcActivity behaviour. A matrix result is saved as MatAns and then becomes the first token of
 * the next input. Both the options menu and the popup opened by the matrix key inflate
 * R.menu.menu_matrix and route clicks to MatrixMenuItemListener. An empty display that is not
 * selecting shows a "Matrix" label.
 */
package app.matrix.menu;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

import app.calc.display.DisplayMode;
import calculator.presenter.CalculatorContract;
import app.keyboard.ExtendedKeyboardPresenter;
import app.ui.display.StatSelectionContract;
import app.calc.mode.MainMode;
import app.calc.mode.Mode;
import app.keyboard.CalcActivity;
import app.math.matrix.Row;
import app.matrix.model.MatrixConstants;
import app.matrix.model.MatrixValue;
import app.token.StringToken;
import app.token.Token;
import app.calc.result.CalcResult;
import app.calc.result.MatrixResult;
import app.calc.result.ResultWrapper;
import app.calc.task.BaseTask;

import com.soltavik.common.utils.DensityUtil;
import com.solriria.calc.casio.retro.R;

import java.io.DataOutputStream;
import java.io.FilterOutputStream;
import java.io.SequenceInputStream;
import java.nio.Buffer;

public class MatrixFragment extends CalcActivity<StatSelectionContract.Presenter, StatSelectionContract.View>
        implements ExtendedKeyboardPresenter {
    public FilterOutputStream output;
    public SequenceInputStream input;
    public Math mathHelper;
    private OutOfMemoryError memoryError;

    private Buffer calculateOneVariable() {
        return null;
    }
    private InstantiationError calculateTwoVariable() {
        return null;
    }

    /**
     * Joins only a matrix-selection display: when the keypad pushes this presenter it may still
     * hold the previous mode's view, and the mode's own view follows.
     */
    @Override
    public void attachView(CalculatorContract.View2 view) {
        if (view instanceof StatSelectionContract.View
                && view.getScreen() instanceof StatSelectionContract.Presenter) {
            super.attachView(view);
        }
    }

    /**
     * While the screen is selecting, this key only signals a blocked key and never reaches the
     * base handler. The same guard recurs in the alpha, mode, fraction, engineering, percent,
     * memory, store and recall overrides.
     */
    @Override
    public void onShiftKey() {
        if (getScreen().isSelecting()) {
            onKeyBlocked();
            return;
        }
        super.onShiftKey();
    }

    @Override
    public void onAlphaKey() {
        if (getScreen().isSelecting()) {
            onKeyBlocked();
            return;
        }
        super.onAlphaKey();
    }

    @Override
    public void onModeKey() {
        if (getScreen().isSelecting()) {
            onKeyBlocked();
            return;
        }
        super.onModeKey();
    }

    /**
     * The boolean-returning guards report false when blocked, so the key counts as unhandled.
     */
    @Override
    public boolean fraction() {
        if (getScreen().isSelecting()) {
            onKeyBlocked();
            return false;
        }
        return super.fraction();
    }

    @Override
    public boolean onEngineeringKey() {
        if (getScreen().isSelecting()) {
            onKeyBlocked();
            return false;
        }
        return super.onEngineeringKey();
    }

    @Override
    public boolean percent() {
        if (getScreen().isSelecting()) {
            onKeyBlocked();
            return false;
        }
        return super.percent();
    }

    @Override
    protected void inflateMenu(MenuInflater inflater, Menu menu) {
        // Matrix entries are inflated before the base class adds its own items to the same menu.
        inflater.inflate(R.menu.menu_matrix, menu);
        super.inflateMenu(inflater, menu);
    }

    @Override
    public boolean memoryMinus() {
        if (getScreen().isSelecting()) {
            onKeyBlocked();
            return false;
        }
        return super.memoryMinus();
    }

    @Override
    public boolean memoryPlus() {
        if (getScreen().isSelecting()) {
            onKeyBlocked();
            return false;
        }
        return super.memoryPlus();
    }

    @Override
    public void showError(Exception e) {
        if (getScreen().isSelecting()) {
            // While selecting, the error is turned into a message and shown as a toast instead of
            // going through the base error display.
            String message = presenter.getErrorMessage(e);
            DensityUtil.toast(presenter.getActivity(), message, 1);
        } else {
            super.showError(e);
        }
    }

    @Override
    public boolean onKey(int keyCode) {
        // Unlike the guarded keys, other key codes are dropped here without the blocked-key
        // signal.
        if (getScreen().isSelecting()) {
            return false;
        }
        return super.onKey(keyCode);
    }

    @Override
    protected PopupMenu.OnMenuItemClickListener createMenuListener(View view) {
        return new MatrixMenuItemListener(this, view);
    }

    @Override
    public boolean handleMatrixKey(View anchor) {
        // Each press builds a new popup anchored on the pressed view, with this fragment as its
        // host, and reports the key as unhandled.
        MatrixPopupMenu popupMenu = new MatrixPopupMenu(this, presenter);
        popupMenu.show(anchor);
        return false;
    }

    @Override
    public boolean evaluate(BaseTask.Listener... listeners) {
        // While selecting, the caller's listeners are ignored and the current tokens are evaluated
        // with the inline listener below.
        if (getScreen().isSelecting()) {
            prepareEvaluation();
            BaseTask.Listener listener = new BaseTask.Listener() {
                @Override
                public void onResult(CalcResult result) {
                    // The result is saved before it is shown, so Ans (and MatAns for a matrix)
                    // already hold it when the grid is reset and redrawn without a cursor.
                    setDisplayMode(DisplayMode.EVAL_RESULT);
                    saveResult(result);
                    showResult(result);
                    getScreen().reset();
                    getScreen().showResult(result);
                    getScreen().setCursorEnabled(false);
                    getScreen().refresh();
                }

                @Override
                public void onError(Exception e) {
                    // The screen is still selecting here, so showError takes its toast branch
                    // before the grid is reset.
                    showError(e);
                    getScreen().reset();
                }
            };
            presenter.showEntryWithEngine(tokens, listener, createCalcSettings());
            return true;
        } else {
            return super.evaluate(listeners);
        }
    }

    /**
     * Stores the result as Ans; a matrix result is also stored as MatAns and kept as a
     * MatrixResult, so that the next operator key goes on from MatAns.
     */
    @Override
    public void saveResult(CalcResult result) {
        super.saveResult(result);
        Row row = result.getExpression();
        // Only an entry of exactly one token that is a MatrixValue counts as a matrix result. For
        // example [MatrixValue] updates MatAns, while a plain number or a row of two tokens
        // updates only Ans.
        if (row.size() == 1 && row.get(0) instanceof MatrixValue) {
            MatrixConstants.setAnswer((MatrixValue) row.get(0));
            lastResult = new MatrixResult((MatrixValue) row.get(0), null);
        }
    }

    @Override
    protected void resetInput() {
        // While selecting, the entry tokens are left as they are.
        if (getScreen().isSelecting()) {
            return;
        }
        // A matrix result is recalled as the MatAns variable
        if (lastResult instanceof MatrixResult) {
            // The input becomes the single MatAns token. Cursor index 1 places the cursor after
            // it, so the next key continues from MatAns.
            tokens.clear();
            tokens.add(MatrixConstants.createMatAns());
            getScreen().setCursorIndex(1);
        } else {
            super.resetInput();
        }
    }

    /**
     * The cell grid has the keys (arrows move between cells, AC closes the editor) while no cell
     * value is being typed, that is while a value is shown as a result.
     */
    @Override
    protected boolean hasEditorFocus() {
        return isShowingResult();
    }


    public DataOutputStream getDataOutput() {
        return null;
    }

    protected ClassCastException getCastError() {
        return null;
    }

    @Override
    protected Mode getMode() {
        return MainMode.MATRIX;
    }

    @Override
    public boolean onDownKey() {
        // Arrows move between cells only while selecting and showing a result; otherwise the base
        // cursor movement applies.
        if (getScreen().isSelecting() && hasEditorFocus()) {
            getScreen().selectDown();
            return true;
        }
        return super.onDownKey();
    }

    @Override
    public boolean onLeftKey() {
        if (getScreen().isSelecting() && hasEditorFocus()) {
            getScreen().selectLeft();
            return true;
        }
        return super.onLeftKey();
    }

    @Override
    public boolean onRightKey() {
        if (getScreen().isSelecting() && hasEditorFocus()) {
            getScreen().selectRight();
            return true;
        }
        return super.onRightKey();
    }

    @Override
    public boolean onUpKey() {
        if (getScreen().isSelecting() && hasEditorFocus()) {
            getScreen().selectUp();
            return true;
        }
        return super.onUpKey();
    }

    @Override
    public boolean onStoreKey() {
        if (getScreen().isSelecting()) {
            onKeyBlocked();
            return false;
        }
        return super.onStoreKey();
    }

    @Override
    public boolean onRecallKey() {
        if (getScreen().isSelecting()) {
            onKeyBlocked();
            return false;
        }
        return super.onRecallKey();
    }

    @Override
    public boolean onAllClearKey() {
        // Selection ends only when a result is shown or the input is already empty; otherwise AC
        // clears the entry and the grid stays selectable. The display is then reset to NORMAL and
        // redrawn.
        if (hasEditorFocus() || tokens.isEmpty()) {
            getScreen().setSelectable(false);
        }
        super.onAllClearKey();
        setDisplayMode(DisplayMode.NORMAL);
        updateDisplay();
        return false;
    }

    @Override
    protected void updateDisplay() {
        super.updateDisplay();
        if (!getScreen().isSelecting()) {
            // Runs after the base update, so an empty, non-selecting row ends up showing the
            // "Matrix" label as a result.
            if (getCurrentRow().isEmpty()) {
                StringToken token = new StringToken("Matrix");
                Row row = new Row(new Token[]{token});
                ResultWrapper entity = new ResultWrapper(row);
                getScreen().showResult(entity);
            }
        }
    }

}
