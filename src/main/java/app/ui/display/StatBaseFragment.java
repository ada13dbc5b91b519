/*
 * Shows either the normal calculation display or a matrix editor, kept as children 0 and 1 of a
 * ViewFlipper. isSelecting reports which child is shown. Almost every screen method checks that
 * flag and routes the call to the editor's input line (matrixInput), its grid (matrixOutput) or
 * the inherited display. In the editor, tapping a cell loads its row into the input line and the
 * keypad. showResult writes the next result back into the selected cell and then moves right.
 * onSaveInstanceState writes the editor state under the Keys names, and onViewCreated reads it
 * back.
 */
package app.ui.display;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import app.calc.result.CalcResult;
import app.matrix.model.MatrixValue;
import app.math.matrix.Matrix2;
import app.math.matrix.Row;
import app.serial.SerialBundleHelper;
import app.calc.ui.fragment.ComputeDisplayFragment;
import app.calc.display.DisplayMode;
import app.view.ScrollTarget;
import app.display.cursor.CalculatorView;
import app.display.util.GridPoint;

import com.solriria.calc.casio.retro.R;
import com.solriria.calc.casio.retro.view.display.MatrixInputView;
import com.solriria.calc.casio.retro.view.matrix.MatrixView;

public class StatBaseFragment extends ComputeDisplayFragment implements StatSelectionContract.Presenter,
        MatrixView.OnEntryClickListener {
    public static final String TAG = "MatrixDisplayFragment";
    protected TextView matrixName;
    protected MatrixInputView matrixInput;
    protected MatrixView matrixOutput;
    protected ViewFlipper viewFlipper;

    /**
     * The arguments Bundle is empty and this class never reads it. State is restored only from
     * savedInstanceState.
     */
    public static StatBaseFragment newInstance() {
        Bundle args = new Bundle();
        StatBaseFragment fragment = new StatBaseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getSelectedPosition() {
        // In the editor this is the input line's cursor index, or 0 before the views exist.
        if (isSelecting()) {
            if (matrixInput != null)
                return matrixInput.getCursorIndex();
            else
                return 0;
        } else
            return super.getSelectedPosition();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout must hold all these ids inside the flipper. If one is missing, findViewById
        // returns null and the following setScrollView or listener call fails.
        viewFlipper = view.findViewById(R.id.view_flipper);
        matrixName = viewFlipper.findViewById(R.id.txt_matrix_name);

        matrixInput = viewFlipper.findViewById(R.id.matrix_display_input);
        ScrollTarget scrollView = viewFlipper.findViewById(R.id.matrix_display_input_scroll_view);
        matrixInput.setScrollView(scrollView);

        matrixOutput = viewFlipper.findViewById(R.id.matrix_display_view);
        ScrollTarget scrollView1 = viewFlipper.findViewById(R.id.matrix_display_output_scroll_view);
        matrixOutput.setScrollView(scrollView1);

        // Reads back what onSaveInstanceState wrote under the same keys. Any exception is printed,
        // and the views keep whatever was set before it.
        if (savedInstanceState != null) {
            try {
                // A missing key reads as false, so the normal display is shown. The child is
                // switched before the editor views are filled.
                boolean isInEditor = savedInstanceState.getBoolean(Keys.IS_IN_EDITOR_KEY);
                setSelectable(isInEditor);
                SerialBundleHelper serialBundleHelper = new SerialBundleHelper(getContext());

                Matrix2 matrix = serialBundleHelper.readSerial(savedInstanceState, Keys.DATA_KEY, Matrix2.class, true);
                // When no matrix was saved, the grid keeps what it already held.
                if (matrix != null)
                    matrixOutput.setMatrix(matrix);

                GridPoint selectedIndex = serialBundleHelper.readSerial(savedInstanceState, Keys.SELECTED_INDEX_KEY, GridPoint.class, true);
                if (selectedIndex != null) {
                    // The point's x and y are passed as the two coordinates of setSelected.
                    matrixOutput.setSelected(selectedIndex.x, selectedIndex.y);
                }
                matrixOutput.setOnEntryClickListener(this);
                matrixName.setText(savedInstanceState.getString(Keys.NAME_KEY));

                // matrix editor
                Row row = serialBundleHelper.readSerial(savedInstanceState, Keys.INPUT_DATA_KEY, Row.class, true);
                matrixInput.setExpression(row);
                // getInt and getBoolean give 0 and false for missing keys. In that case the input
                // cursor starts at index 0, disabled.
                int selection = savedInstanceState.getInt(Keys.INPUT_CURSOR_POSITION_KEY);
                matrixInput.setCursorIndex(selection);
                matrixInput.setCursorEnable(savedInstanceState.getBoolean(Keys.INPUT_CURSOR_ENABLE_KEY));
            } catch (Exception e) {
                e.printStackTrace();
                // The listener is also registered in the else branch, so every path through the
                // restore ends with this as the grid's entry click listener.
                matrixOutput.setOnEntryClickListener(this);
            }
        } else {
            matrixOutput.setOnEntryClickListener(this);
        }

        // Runs after the views are assigned, so refresh can apply the text size to both matrix
        // views.
        refresh();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(Keys.IS_IN_EDITOR_KEY, isSelecting());
        SerialBundleHelper serialBundleHelper = new SerialBundleHelper(getContext());
        // The selected index can be null when no cell is selected. onViewCreated checks for null
        // before using it.
        serialBundleHelper.writeSerial(outState, Keys.SELECTED_INDEX_KEY, matrixOutput.getSelectedIndex());
        serialBundleHelper.writeSerial(outState, Keys.DATA_KEY, matrixOutput.getMatrixData());
        // Requires onViewCreated to have run, because the views are used here without null checks.
        outState.putString(Keys.NAME_KEY, matrixName.getText().toString());
        serialBundleHelper.writeSerial(outState, Keys.INPUT_DATA_KEY, matrixInput.getExpression());
        outState.putInt(Keys.INPUT_CURSOR_POSITION_KEY, matrixInput.getCursorIndex());
        // hasCursor is saved so the cursor's on or off state comes back with the input line.
        outState.putBoolean(Keys.INPUT_CURSOR_ENABLE_KEY, matrixInput.hasCursor());
    }

    @Override
    public CalculatorView getNavigator() {
        // delete acts through this, so in the editor it erases in the input line, not in the main
        // display.
        return isSelecting() ? matrixInput : super.getNavigator();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_matrix_display, container, false);
    }

    @Override
    public void setCursorEnabled(boolean enabled) {
        // This method and the cursor methods below do nothing in the editor while matrixInput is
        // still null, before onViewCreated.
        if (isSelecting()) {
            if (matrixInput != null)
                matrixInput.setCursorEnable(enabled);
        } else {
            super.setCursorEnabled(enabled);
        }
    }

    @Override
    public void setExpression(Row r) {
        if (this.isSelecting()) {
            if (this.matrixInput != null)
                this.matrixInput.setExpression(r);
        } else {
            super.setExpression(r);
        }
    }

    @Override
    public void onCursorMoveLeft() {
        if (isSelecting()) {
            if (this.matrixInput != null)
                this.matrixInput.onCursorMoveLeft();
        } else
            super.onCursorMoveLeft();
    }

    @Override
    public void onCursorMoveRight() {
        if (this.isSelecting()) {
            if (this.matrixInput != null)
                this.matrixInput.onCursorMoveRight();
        } else
            super.onCursorMoveRight();
    }

    @Override
    public void onCursorMoveUp() {
        if (this.isSelecting()) {
            if (this.matrixInput != null)
                this.matrixInput.onCursorMoveUp();
        } else
            super.onCursorMoveUp();
    }

    @Override
    public void onCursorMoveDown() {
        if (isSelecting()) {
            if (this.matrixInput != null)
                this.matrixInput.onCursorMoveDown();
        } else
            super.onCursorMoveDown();
    }

    @Override
    public void onCursorHome() {
        // Home and End are not passed to the editor's input line, so in the editor they do
        // nothing.
        if (!isSelecting()) {
            super.onCursorHome();
        }
    }

    @Override
    public void onCursorEnd() {
        if (!this.isSelecting())
            super.onCursorEnd();
    }

    @Override
    public void dismiss() {
        // In the editor only the input cursor returns to index 0; the input's contents stay.
        if (this.isSelecting()) {
            if (this.matrixInput != null)
                this.matrixInput.setCursorIndex(0);
        } else {
            super.dismiss();
        }
    }

    /** Deletes the token before the cursor of the line being edited. */
    public void delete() {
        if (getNavigator() != null)
            getNavigator().backspace();
    }

    /** Empties the input line; does nothing while the editor is shown. */
    public void clear() {
        if (!this.isSelecting() && getNavigator() != null)
            getNavigator().clear();
    }

    @Override
    public void selectUp() {
        // Grid moves happen only in the editor. On the normal display the select methods are
        // ignored.
        if (this.isSelecting()) {
            if (matrixOutput != null)
                this.matrixOutput.moveUp();
        }
    }

    /** The normal display is active unless the editor is shown. */
    public boolean isDisplayActive() {
        return !this.isSelecting();
    }

    @Override
    public void selectRight() {
        if (this.isSelecting() && this.matrixOutput != null)
            this.matrixOutput.moveRight();
    }

    @Override
    public void selectLeft() {
        if (this.isSelecting() && this.matrixOutput != null)
            this.matrixOutput.moveLeft();
    }

    @Override
    public void selectNext() {
        // The next entry is the one below, not the one to the right.
        selectDown();
    }

    @Override
    public void selectDown() {
        if (this.isSelecting() && this.matrixOutput != null)
            this.matrixOutput.moveDown();
    }

    @Override
    public void selectLast() {
        if (this.isSelecting() && this.matrixOutput != null)
            this.matrixOutput.moveLast();
    }

    @Override
    public void selectFirst() {
        if (this.isSelecting() && this.matrixOutput != null)
            this.matrixOutput.moveFirst();
    }

    /**
     * While the editor is shown the result goes into the selected cell; otherwise it is shown on
     * the result line.
     */
    @Override
    public void showResult(CalcResult result) {
        if (this.isSelecting()) {
            // When nothing is selected, setSelected(true) picks a cell and the index is read
            // again. If it is still null, the result is dropped.
            GridPoint selectedIndex = matrixOutput.getSelectedIndex();
            if (selectedIndex == null) {
                this.matrixOutput.setSelected(true);
                selectedIndex = matrixOutput.getSelectedIndex();
            }
            if (selectedIndex != null) {
                this.matrixOutput.setValueAt(selectedIndex.x, selectedIndex.y, result, false);
                // onCellFilled is protected, so a subclass can change which cell comes next.
                onCellFilled();
            }
        } else {
            showSolution(result);
        }
    }

    /**
     * After a value went into the selected cell: the cell to its right is next, then the first
     * of the row below.
     */
    protected void onCellFilled() {
        selectRight();
    }

    @Override
    public void refresh() {
        super.refresh();
        if (this.matrixInput != null && this.matrixOutput != null) {
            // textSize is inherited. Both views are skipped until onViewCreated assigns them.
            this.matrixInput.setTextSize(this.textSize);
            this.matrixOutput.setTextSize(this.textSize);
        }
    }

    @Override
    public void setSelectable(boolean isSelectable) {
        // Before onViewCreated the flipper is null and the call is ignored, so isSelecting stays
        // false.
        if (isSelectable) {
            if (viewFlipper == null)
                return;
            viewFlipper.setDisplayedChild(1);
        } else {
            if (viewFlipper == null)
                return;
            viewFlipper.setDisplayedChild(0);
        }
    }

    @Override
    public boolean isSelecting() {
        // This is also false before the views exist, so early calls go to the inherited display.
        return viewFlipper != null && viewFlipper.getDisplayedChild() == 1;
    }

    @Override
    public void setMatrix(MatrixValue matrix) {
        // Calls getSymbolName() on the argument, so matrix must not be null once the views exist.
        if (matrixName != null) {
            matrixName.setVisibility(View.VISIBLE);
            matrixName.setText(matrix.getSymbolName());
        }
        if (matrixOutput != null) {
            matrixOutput.setMatrix(matrix);
            matrixOutput.setOnEntryClickListener(this);
            // Re-registers the click listener and starts at the first cell, which is reported to
            // the presenter like a tapped cell, so the input line and showResult have a target.
            matrixOutput.setSelected(false);
            if (presenter != null) {
                // Without a presenter, the first cell is only marked selected and moveFirst is not
                // called.
                matrixOutput.moveFirst();
            } else {
                matrixOutput.setSelected(true);
            }
        }
    }

    @Override
    public void setCursorIndex(int cursorIndex) {
        if (this.isSelecting()) {
            if (this.matrixInput != null)
                matrixInput.setCursorIndex(cursorIndex);
        } else {
            super.setCursorIndex(cursorIndex);
        }
    }

    @Override
    public void onEntryClick(CalculatorView view, Row r, int cur, int len, boolean error) {
        // A null row stands for an empty cell. The same Row object goes to both the input line and
        // the keypad.
        Row cell = r == null ? new Row() : r;
        // Needs matrixInput and presenter to be set, because there are no null checks here.
        matrixInput.setExpression(cell);
        presenter.getKeypad().setRow(cell);
        // Example: an erroneous cell of 3 tokens opens with the cursor enabled at index 3 in
        // NORMAL mode, ready to edit. A valid cell is shown without a cursor in EVAL_RESULT mode.
        if (error) {
            matrixInput.setCursorEnable(true);
            matrixInput.setCursorIndex(cell.size());
            presenter.getKeypad().getDisplayState().setDisplayMode(DisplayMode.NORMAL);
        } else {
            matrixInput.setCursorEnable(false);
            presenter.getKeypad().getDisplayState().setDisplayMode(DisplayMode.EVAL_RESULT);
        }
    }

    /**
     * Bundle keys shared by onSaveInstanceState and onViewCreated. Changing one stops state saved
     * under the old key from being restored.
     */
    static class Keys {
        static final String SELECTED_INDEX_KEY = "matrix_selected_index";
        static final String DATA_KEY = "matrix_data";
        static final String NAME_KEY = "matrix_name";
        static final String IS_IN_EDITOR_KEY = "is_in_editor";
        static final String INPUT_DATA_KEY = "matrix_input_data";
        static final String INPUT_CURSOR_POSITION_KEY = "matrix_input_cursor_position";
        static final String INPUT_CURSOR_ENABLE_KEY = "matrix_input_cursor_enable";
    }
}
