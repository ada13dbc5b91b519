package com.solriria.calc.casio.retro.view.matrix;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import app.calc.result.CalcResult;
import app.display.cursor.CalculatorView;
import app.display.util.GridPoint;
import app.math.matrix.Matrix2;
import app.math.matrix.Row;
import app.matrix.model.MatrixValue;
import app.render.style.ColorUtils;
import app.settings2.AppSettings;
import app.view.ScrollTarget;

import com.solriria.calc.casio.retro.view.display.CalcDisplayView;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of matrix cells, each a calculator line, under an optional row of column titles. One cell
 * can be selected; tapping a cell or moving the selection reports the cell to the
 * {@link OnEntryClickListener}. The grid shows the {@link Matrix2} it is given and edits it in
 * place.
 */
public class MatrixView extends TableLayout {
    /**
     * Background of the selected cell.
     */
    private static final int SELECTED_COLOR = ColorUtils.packArgb(0x40, 0x80, 0x80, 0x80);

    /**
     * The matrix shown, or null.
     */
    private Matrix2 matrix;
    /**
     * Per cell: true when a tap should open the cell for editing rather than show its value.
     */
    private boolean[][] editable = new boolean[0][0];
    /**
     * One line per matrix cell.
     */
    private CalcDisplayView[][] cells = new CalcDisplayView[0][0];
    /**
     * Titles above the columns.
     */
    private final ArrayList<CharSequence> columnTitles = new ArrayList<>();
    /**
     * Selected cell, -1 when none is selected.
     */
    private int selectedRow = -1;
    private int selectedColumn = -1;
    /**
     * Told about tapped and newly selected cells, or null.
     */
    private OnEntryClickListener listener;
    /**
     * Scroll container kept on the selected cell, or null.
     */
    private ScrollTarget scrollTarget;
    /**
     * Text size of the cells in pixels.
     */
    private float textSize;

    /**
     * Creates the view from code.
     */
    public MatrixView(Context context) {
        super(context);
        init();
    }

    /**
     * Creates the view from a layout.
     */
    public MatrixView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20f, getResources().getDisplayMetrics());
    }

    /**
     * Shows the given matrix; the view keeps it and writes cell values into it.
     */
    public void setMatrix(Matrix2 matrix) {
        this.matrix = matrix;
        int rows = getRowSize();
        int columns = getColumnSize();
        editable = new boolean[rows][columns];
        if (selectedRow >= rows || selectedColumn >= columns) {
            selectedRow = -1;
            selectedColumn = -1;
        }
        rebuild();
    }

    /**
     * Shows the matrix of the given matrix variable.
     */
    public void setMatrix(MatrixValue value) {
        setMatrix(value.getMatrix());
    }

    /**
     * Returns the matrix shown, or null.
     */
    public Matrix2 getMatrixData() {
        return matrix;
    }

    /**
     * Returns the number of matrix rows.
     */
    public int getRowSize() {
        return matrix == null ? 0 : matrix.rows();
    }

    private int getColumnSize() {
        return matrix == null ? 0 : matrix.columns();
    }

    /**
     * Sets the titles shown above the columns; an empty list shows none.
     */
    public void setColumnTitles(List<CharSequence> titles) {
        columnTitles.clear();
        if (titles != null) {
            columnTitles.addAll(titles);
        }
        rebuild();
    }

    /**
     * Sets the listener told about tapped and newly selected cells.
     */
    public void setOnEntryClickListener(OnEntryClickListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the scroll container that is scrolled to keep the selected cell in sight.
     */
    public void setScrollView(ScrollTarget scrollView) {
        this.scrollTarget = scrollView;
    }

    /**
     * Sets the text size of the cells, in pixels.
     */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
        for (CalcDisplayView[] row : cells) {
            for (CalcDisplayView cell : row) {
                cell.setTextSize(textSize);
            }
        }
    }

    /**
     * Selects the cell at (row, column); a position outside the matrix clears the selection.
     */
    public void setSelected(int row, int column) {
        if (row >= 0 && row < getRowSize() && column >= 0 && column < getColumnSize()) {
            selectedRow = row;
            selectedColumn = column;
        } else {
            selectedRow = -1;
            selectedColumn = -1;
        }
        updateSelection();
    }

    /**
     * True keeps the selected cell, or selects the first one when none is; false clears the
     * selection.
     */
    public void setSelected(boolean selected) {
        if (!selected) {
            setSelected(-1, -1);
        } else if (getSelectedIndex() == null) {
            setSelected(0, 0);
        }
    }

    /**
     * Returns the selected cell as (row, column), or null when none is selected.
     */
    public GridPoint getSelectedIndex() {
        if (selectedRow < 0 || selectedColumn < 0) {
            return null;
        }
        return new GridPoint(selectedRow, selectedColumn);
    }

    /**
     * Moves the selection one row up, staying in the first row.
     */
    public void moveUp() {
        moveTo(selectedRow - 1, selectedColumn);
    }

    /**
     * Moves the selection one row down, staying in the last row.
     */
    public void moveDown() {
        moveTo(selectedRow + 1, selectedColumn);
    }

    /**
     * Moves the selection one cell left, to the end of the row above from a row's first cell.
     */
    public void moveLeft() {
        if (selectedColumn > 0) {
            moveTo(selectedRow, selectedColumn - 1);
        } else {
            moveTo(selectedRow - 1, getColumnSize() - 1);
        }
    }

    /**
     * Moves the selection one cell right, to the start of the next row from a row's last cell.
     */
    public void moveRight() {
        if (selectedColumn < getColumnSize() - 1) {
            moveTo(selectedRow, selectedColumn + 1);
        } else {
            moveTo(selectedRow + 1, 0);
        }
    }

    /**
     * Selects the first cell.
     */
    public void moveFirst() {
        moveTo(0, 0);
    }

    /**
     * Selects the last cell.
     */
    public void moveLast() {
        moveTo(getRowSize() - 1, getColumnSize() - 1);
    }

    /**
     * Selects (row, column) if it is inside the matrix and reports it; with nothing selected
     * yet, selects the first cell instead.
     */
    private void moveTo(int row, int column) {
        if (getRowSize() == 0 || getColumnSize() == 0) {
            return;
        }
        if (selectedRow < 0) {
            row = 0;
            column = 0;
        }
        if (row < 0 || row >= getRowSize() || column < 0 || column >= getColumnSize()) {
            return;
        }
        selectedRow = row;
        selectedColumn = column;
        updateSelection();
        notifyEntry(row, column);
    }

    /**
     * Writes a result into cell (row, column) and shows it.
     *
     * @param editable true when a tap on the cell should open it for editing, for example
     *                 because the result is an error
     */
    public void setValueAt(int row, int column, CalcResult result, boolean editable) {
        if (matrix == null) {
            return;
        }
        Row value = result.render(AppSettings.create(getContext()));
        matrix.setCell(row, column, value);
        this.editable[row][column] = editable;
        if (row < cells.length && column < cells[row].length) {
            cells[row][column].setExpression(matrix.getCell(row, column));
        }
    }

    /**
     * Inserts a matrix row of the given cells before row {@code index}.
     */
    public void insertRow(int index, Row[] row) {
        if (matrix == null) {
            matrix = new Matrix2(0, 0);
        }
        matrix.insertRow(index, row);
        if (selectedRow >= index) {
            selectedRow++;
        }
        setMatrix(matrix);
    }

    /**
     * Removes matrix row {@code index}.
     */
    public void removeRow(int index) {
        if (matrix == null || index < 0 || index >= getRowSize()) {
            return;
        }
        matrix.removeRow(index);
        if (selectedRow > index) {
            selectedRow--;
        }
        setMatrix(matrix);
    }

    /**
     * Returns the line showing cell (row, column).
     */
    protected CalcDisplayView getCell(int row, int column) {
        return cells[row][column];
    }

    /**
     * Creates the title row and one table row of cell lines per matrix row.
     */
    private void rebuild() {
        removeAllViews();
        Context context = getContext();
        int rows = getRowSize();
        int columns = getColumnSize();
        int padding = Math.round(textSize / 3f);
        if (!columnTitles.isEmpty()) {
            TableRow titles = new TableRow(context);
            for (CharSequence title : columnTitles) {
                TextView titleView = new TextView(context);
                titleView.setText(title);
                titleView.setGravity(Gravity.CENTER);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * 0.7f);
                titleView.setPadding(padding, 0, padding, 0);
                titles.addView(titleView);
            }
            addView(titles);
        }
        cells = new CalcDisplayView[rows][columns];
        for (int r = 0; r < rows; r++) {
            TableRow tableRow = new TableRow(context);
            for (int c = 0; c < columns; c++) {
                final int row = r;
                final int column = c;
                CalcDisplayView cell = new CalcDisplayView(context);
                cell.setTextSize(textSize);
                cell.setCursorEnable(false);
                cell.setPadding(padding, padding / 2, padding, padding / 2);
                cell.setMinimumWidth(Math.round(textSize * 2));
                cell.setExpression(matrix.getCell(r, c));
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectedRow = row;
                        selectedColumn = column;
                        updateSelection();
                        notifyEntry(row, column);
                    }
                });
                cells[r][c] = cell;
                tableRow.addView(cell);
            }
            addView(tableRow);
        }
        updateSelection();
    }

    /**
     * Highlights the selected cell only, and scrolls it into sight.
     */
    private void updateSelection() {
        for (int r = 0; r < cells.length; r++) {
            for (int c = 0; c < cells[r].length; c++) {
                boolean selected = r == selectedRow && c == selectedColumn;
                cells[r][c].setBackgroundColor(selected ? SELECTED_COLOR : ColorUtils.TRANSPARENT);
            }
        }
        if (scrollTarget != null && selectedRow >= 0 && selectedRow < cells.length) {
            final View cell = cells[selectedRow][selectedColumn];
            post(new Runnable() {
                @Override
                public void run() {
                    scrollToCell(cell);
                }
            });
        }
    }

    private void scrollToCell(View cell) {
        View row = (View) cell.getParent();
        if (row == null) {
            return;
        }
        int left = getLeft() + row.getLeft() + cell.getLeft();
        int right = left + cell.getWidth();
        int visibleLeft = scrollTarget.getScrollX();
        int visibleRight = visibleLeft + scrollTarget.getWidth();
        if (left < visibleLeft) {
            scrollTarget.scrollBy(left - visibleLeft, 0);
        } else if (right > visibleRight) {
            scrollTarget.scrollBy(right - visibleRight, 0);
        }
    }

    /**
     * Reports cell (row, column) to the listener.
     */
    private void notifyEntry(int row, int column) {
        if (listener == null) {
            return;
        }
        Row value = matrix.getCell(row, column);
        boolean openForEditing = editable[row][column] || value == null || value.isEmpty();
        listener.onEntryClick(cells[row][column], value, row, column, openForEditing);
    }

    /**
     * Told when a cell is tapped or selected by moving.
     */
    public interface OnEntryClickListener {
        /**
         * Called with the cell's line and value.
         *
         * @param view     the cell's line
         * @param row      the cell's value
         * @param line     the cell's matrix row
         * @param column   the cell's matrix column
         * @param editable true when the cell should be opened for editing (it is empty or its
         *                 value was marked so), false when its value should be shown as a result
         */
        void onEntryClick(CalculatorView view, Row row, int line, int column, boolean editable);
    }
}
