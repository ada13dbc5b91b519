package app.matrix.menu;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

import app.calc.display.DisplayMode;
import app.keyboard.ExtendedKeyboardPresenter;
import app.ui.display.StatSelectionContract;
import app.calc.mode.MainMode;
import app.calc.mode.Mode;
import app.ui.complex.CalcBaseFragment;
import app.math.matrix.Row;
import app.matrix.model.MatrixConstants;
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

/**
 * Matrix-mode calculator screen. While the selection (matrix editor) is active, most keys are
 * refused through onKeyBlocked and never reach the base class.
 */
public class MatrixFragment extends CalcBaseFragment<StatSelectionContract.Selection, StatSelectionContract.Options>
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

    @Override
    public void onShiftKey() {
        if (getSelection().isActive()) {
            onKeyBlocked();
            return;
        }
        super.onShiftKey();
    }

    @Override
    public void onAlphaKey() {
        if (getSelection().isActive()) {
            onKeyBlocked();
            return;
        }
        super.onAlphaKey();
    }

    @Override
    public void onModeKey() {
        if (getSelection().isActive()) {
            onKeyBlocked();
            return;
        }
        super.onModeKey();
    }

    /**
     * A false return while editing marks the key as not handled.
     */
    @Override
    public boolean onFractionKey() {
        if (getSelection().isActive()) {
            onKeyBlocked();
            return false;
        }
        return super.onFractionKey();
    }

    @Override
    public boolean onEngineeringKey() {
        if (getSelection().isActive()) {
            onKeyBlocked();
            return false;
        }
        return super.onEngineeringKey();
    }

    @Override
    public boolean onPercentKey() {
        if (getSelection().isActive()) {
            onKeyBlocked();
            return false;
        }
        return super.onPercentKey();
    }

    @Override
    protected void inflateMenu(MenuInflater inflater, Menu menu) {
        inflater.inflate(R.menu.menu_matrix, menu);
        super.inflateMenu(inflater, menu);
    }

    @Override
    public boolean onMemoryMinusKey() {
        if (getSelection().isActive()) {
            onKeyBlocked();
            return false;
        }
        return super.onMemoryMinusKey();
    }

    @Override
    public boolean onMemoryPlusKey() {
        if (getSelection().isActive()) {
            onKeyBlocked();
            return false;
        }
        return super.onMemoryPlusKey();
    }

    @Override
    public void showError(Exception e) {
        // While editing, errors appear as a toast and the base error display is skipped.
        if (getSelection().isActive()) {
            String message = calculatorView.getErrorMessage(e);
            DensityUtil.showToast(calculatorView.getActivity(), message, 1);
        } else {
            super.showError(e);
        }
    }

    @Override
    public boolean onKey(int keyCode) {
        // Generic keys are silently ignored while editing; unlike the keys above, onKeyBlocked is
        // not called.
        if (getSelection().isActive()) {
            return false;
        }
        return super.onKey(keyCode);
    }

    @Override
    protected PopupMenu.OnMenuItemClickListener createMenuListener(View view) {
        return new MatrixMenuItemListener(this, view);
    }

    @Override
    public boolean showMatrixMenu(View anchor) {
        MatrixPopupMenu popupMenu = new MatrixPopupMenu(this, calculatorView);
        popupMenu.show(anchor);
        // Always returns false, even though the menu has been shown.
        return false;
    }

    @Override
    public boolean calculate(BaseTask.Listener... listeners) {
        // While editing, the current tokens are evaluated with a local listener and the listeners
        // passed in are not used. Both outcomes call onEvaluationFinished, so the editor leaves
        // the evaluating state on success and on error.
        if (getSelection().isActive()) {
            onEvaluationStarted();
            BaseTask.Listener listener = new BaseTask.Listener() {
                @Override
                public void onResult(CalcResult result) {
                    // On success, the result is saved and displayed before the editor shows it and
                    // becomes read-only.
                    setDisplayMode(DisplayMode.EVAL_RESULT);
                    saveResult(result);
                    displayResult(result);
                    getSelection().onEvaluationFinished();
                    getSelection().showResult(result);
                    getSelection().setEditable(false);
                    getSelection().refresh();
                }

                @Override
                public void onError(Exception e) {
                    showError(e);
                    getSelection().onEvaluationFinished();
                }
            };
            calculatorView.evaluate(tokens, listener, getEvaluationConfig());
            return true;
        } else {
            return super.calculate(listeners);
        }
    }

    @Override
    public StatSelectionContract.Selection getMatrixSelection() {
        return super.getSelection();
    }

    @Override
    public StatSelectionContract.Options getMatrixOptions() {
        return super.getOptions();
    }

    @Override
    protected void recallAnswer() {
        // Recall does nothing while the editor is active.
        if (getSelection().isActive()) {
            return;
        }
        // A matrix result is recalled as the MatAns variable
        if (lastResult instanceof MatrixResult) {
            tokens.clear();
            tokens.add(MatrixConstants.createMatAns());
            // Cursor 1 sits just after the single MatAns token.
            getSelection().setCursor(1);
        } else {
            super.recallAnswer();
        }
    }

    @Override
    protected boolean onButtonClick(View view) {
        // While the editor has focus, Clear is not passed to the base handler, and false is
        // returned.
        if (view.getId() == R.id.btn_clear && getSelection().isActive() && hasEditorFocus()) {
            return false;
        }
        return super.onButtonClick(view);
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
        // Arrow keys move between matrix cells only when the editor is active and focused;
        // otherwise they move the normal cursor.
        if (getSelection().isActive() && hasEditorFocus()) {
            getSelection().moveDown();
            return true;
        }
        return super.onDownKey();
    }

    @Override
    public boolean onLeftKey() {
        if (getSelection().isActive() && hasEditorFocus()) {
            getSelection().moveLeft();
            return true;
        }
        return super.onLeftKey();
    }

    @Override
    public boolean onRightKey() {
        if (getSelection().isActive() && hasEditorFocus()) {
            getSelection().moveRight();
            return true;
        }
        return super.onRightKey();
    }

    @Override
    public boolean onUpKey() {
        if (getSelection().isActive() && hasEditorFocus()) {
            getSelection().moveUp();
            return true;
        }
        return super.onUpKey();
    }

    @Override
    public boolean onStoreKey() {
        if (getSelection().isActive()) {
            onKeyBlocked();
            return false;
        }
        return super.onStoreKey();
    }

    @Override
    public boolean onRecallKey() {
        if (getSelection().isActive()) {
            onKeyBlocked();
            return false;
        }
        return super.onRecallKey();
    }

    @Override
    public boolean onAllClearKey() {
        // The editor is closed if it has focus or the input is already empty. The base clear
        // always runs afterwards, and the display returns to normal mode.
        if (hasEditorFocus() || tokens.isEmpty()) {
            getSelection().setActive(false);
        }
        super.onAllClearKey();
        setDisplayMode(DisplayMode.NORMAL);
        updateDisplay();
        // Always reports the key as not handled.
        return false;
    }

    @Override
    protected void updateDisplay() {
        super.updateDisplay();
        // With the editor closed and no input, the display shows a one-token "Matrix" label
        // instead of being blank.
        if (!getSelection().isActive()) {
            if (getInput().isEmpty()) {
                StringToken token = new StringToken("Matrix");
                Row row = new Row(new Token[]{token});
                ResultWrapper entity = new ResultWrapper(row);
                getSelection().showResult(entity);
            }
        }
    }

}
