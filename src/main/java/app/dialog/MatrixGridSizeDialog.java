/*
 * Lets the user pick a matrix size by tapping a cell in a table. Tapping cell (r, c) highlights
 * every cell from the top-left corner to that cell and shows "(r+1) x (c+1)". onViewCreated first
 * collects the table's rows into gridCells. It then makes this fragment the click listener of
 * every cell and of the select button, and fakes a tap on cell [2][2] so the dialog opens at 3 x
 * 3. Taps reach onClick, which hands cells to selectCell and the button to confirmSelection. Those
 * two share the selection field.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import app.ui.base.BaseTransparentDialogFragment;

import com.soltavik.common.debug.DebugLog;
import com.solriria.calc.casio.retro.R;

import java.util.ArrayList;
import java.util.Arrays;

public class MatrixGridSizeDialog extends BaseTransparentDialogFragment implements View.OnClickListener {
    private static final String TAG = "MatrixSelectSizeDialog";
    /**
     * Cell views grouped by row in layout order. Only TableRow children become rows, so
     * gridCells.get(i) is the i-th TableRow, not the i-th child of the table.
     */
    private final ArrayList<ArrayList<View>> gridCells = new ArrayList<>();
    private TextView sizeText;
    /**
     * Zero-based {row, column} of the last tapped cell. It stays null until the first selectCell
     * call.
     */
    private Integer[] selection = null;
    private OnGridSizeSelectedListener listener;

    @Override
    public int getLayoutResId() {
        return R.layout.eoxmnfqudwh_kb_jpewidbszazrjziqdf_zucjwjzyfkqfejpcdfe;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sizeText = (TextView) view.findViewById(R.id.txt_size);
        collectGridCells(view);
        bindGridClicks();
        view.findViewById(R.id.btn_select).setOnClickListener(this);
        // Preselects the third row and third column, so selection is set before the select button
        // can be pressed. This needs at least 3 rows with at least 3 cells each, or get throws
        // IndexOutOfBoundsException.
        onClick(gridCells.get(2).get(2));
    }

    private void collectGridCells(View view) {
        // Clearing first keeps a recreated view from adding its rows after the old ones.
        gridCells.clear();
        TableLayout grid = (TableLayout) view.findViewById(R.id.table_layout);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (grid.getChildAt(i) instanceof TableRow) {
                ArrayList<View> row = new ArrayList<>();
                TableRow tuple = (TableRow) grid.getChildAt(i);
                for (int j = 0; j < tuple.getChildCount(); j++) {
                    row.add(tuple.getChildAt(j));
                }
                gridCells.add(row);
            }
        }
    }

    private void bindGridClicks() {
        for (ArrayList<View> viewArrayList : gridCells) {
            for (View view : viewArrayList) {
                view.setOnClickListener(this);
            }
        }
    }

    private void selectCell(final View view) {
        Integer[] index = findCellIndex(view);
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, "index = " + Arrays.toString(index));
        }
        //deselect
        for (ArrayList<View> viewArrayList : gridCells) {
            for (View v : viewArrayList) {
                v.setPressed(false);
            }
        }
        //select
        if (index != null) {
            // Presses the whole rectangle from [0][0] to the tapped cell. Tapping [1][3] presses
            // rows 0 to 1 and columns 0 to 3, which is eight cells. Every earlier row must hold at
            // least index[1]+1 cells.
            for (int i = 0; i <= index[0]; i++) {
                for (int j = 0; j <= index[1]; j++) {
                    gridCells.get(i).get(j).setPressed(true);
                }
            }
        }
        // The tapped view is pressed again 50 ms later, after the current click has finished being
        // handled.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setPressed(true);
            }
        }, 50);
        // Assigned before updateSizeText, which reads this field.
        selection = index;
        updateSizeText();
    }

    private void updateSizeText() {
        // Turns zero-based indexes into counts: {2, 2} becomes "3 x 3".
        String text = (selection[0] + 1) + " x " + (selection[1] + 1);
        sizeText.setText(text);
    }

    private void confirmSelection() {
        if (listener != null) {
            // The listener gets 1-based counts, not indexes.
            listener.onSizeSelected(selection[0] + 1, selection[1] + 1);
        }
        // Dismisses whether or not a listener is set.
        dismiss();
    }

    /**
     * @param view - cell in table
     * @return row, column position of view in table
     */
    private Integer[] findCellIndex(View view) {
        // Finds the cell by reference identity, searching row by row. Returns {row, column} of the
        // first match, or null if the view is not a collected cell.
        for (int i = 0; i < gridCells.size(); i++) {
            for (int j = 0; j < gridCells.get(i).size(); j++) {
                if (view == gridCells.get(i).get(j)) {
                    return new Integer[]{i, j};
                }
            }
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        // Only the select button is told apart by id; any other click is treated as a cell.
        if (v.getId() == R.id.btn_select) {
            confirmSelection();
        } else {
            selectCell(v);
        }
    }

    public void setListener(OnGridSizeSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnGridSizeSelectedListener {
        void onSizeSelected(int numRow, int numColumn);
    }

    /**
     * The listener is kept in a field; the arguments bundle stays empty.
     */
    public static MatrixGridSizeDialog newInstance(OnGridSizeSelectedListener listener) {
        Bundle bundle = new Bundle();
        MatrixGridSizeDialog gridSelectSizeDialog = new MatrixGridSizeDialog();
        gridSelectSizeDialog.setArguments(bundle);
        gridSelectSizeDialog.setListener(listener);
        return gridSelectSizeDialog;
    }
}
