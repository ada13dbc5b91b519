package app.stats;

import android.view.View;

import app.calc.result.ResultWrapper;
import app.display.util.GridPoint;
import app.math.matrix.Matrix2;
import app.math.matrix.Row;
import app.math.token.TokenFactory;
import app.matrix.model.MatrixValue;
import app.stat.menu.StatActions;
import app.stat.menu.StatFragment;
import app.stats.regression.RegressionType;
import app.token.Token;
import app.ui.display.StatBaseFragment;
import calc.stat.token.PairedVariableToken;
import com.soltavik.common.debug.DebugLog;
import com.solriria.calc.casio.retro.view.matrix.MatrixView;

import java.io.DataOutputStream;
import java.nio.ShortBuffer;
import java.util.ArrayList;

public class StatDisplayFragment extends StatBaseFragment implements StatListeners.MoveListener, MatrixView.OnEntryClickListener {
	public static final String TAG = "StatDisplayFragment";

	public static StatDisplayFragment create() {
		return new StatDisplayFragment();
	}

	@Override
	public void setMatrix(MatrixValue renderer) {
		// Column titles are rebuilt only for these two symbol strings. Any other data goes
		// straight to super, and the selector is left as it is.
		if (renderer.getSymbolName().equals("Single-Variable(X, Freq)") || renderer.getSymbolName().equals("Paired-variable(X, Y)")) {
			// n is the column count, for example 3 for x, y and frequency.
			int n = renderer.getDimensions()[1];
			if (renderer instanceof PairedVariableToken) {
				//setup column title
				ArrayList<CharSequence> columnName = new ArrayList<>();
				columnName.add("x");
				columnName.add("y");
				// For paired data, a third column is titled frequency.
				if (n > 2) {
					//update column x, y, freq
					columnName.add(getString(com.solriria.calc.casio.retro.R.string.frequency));
				}
				if (matrixOutput != null) matrixOutput.setColumnTitles(columnName);
			} else {
				//update column x, freq
				ArrayList<CharSequence> columnName = new ArrayList<>();
				columnName.add("x");
				// For single-variable data, a second column is titled frequency.
				if (n > 1) {
					columnName.add(getString(com.solriria.calc.casio.retro.R.string.frequency));
				}
				if (matrixOutput != null) matrixOutput.setColumnTitles(columnName);
			}
			super.setMatrix(renderer);
		} else {
			super.setMatrix(renderer);
		}
	}

	public OutOfMemoryError getMemoryError() {
		return null;
	}

	public ShortBuffer getShortBuffer() {
		return null;
	}

	protected TypeNotPresentException getTypeError() {
		return null;
	}

	/**
	 * Builds a row array using the expected number of columns.
	 */
	private Row[] buildColumns() {
		// Uses the current width. A null or zero-width matrix falls back to computeColumnCount().
		Matrix2 data = matrixOutput.getMatrixData();
		int n;
		if (data != null) {
			n = data.columns();
		} else {
			n = 0;
		}
		if (n == 0) {
			n = computeColumnCount();
		}
		Row[] columns = new Row[n];
		for (int i = 0; i < columns.length; i++) {
			columns[i] = new Row();
		}
		return columns;
	}

	/**
	 * Computes the required matrix width based on the selected model.
	 */
	private int computeColumnCount() {
		StatActions model = (StatActions) presenter.getKeypad().getDisplayState();
		boolean needUpdateSize = presenter.getViewModel().isStatFrequency();
		boolean singleVariable = model.getStatType().isSingleVariable();
		int n;
		// Width table: single-variable data has 1 column, or 2 with the frequency flag. Paired
		// data has 2, or 3 with the flag.
		if (singleVariable) {
			if (needUpdateSize) {
				n = 2;
			} else {
				n = 1;
			}
		} else {
			if (needUpdateSize) {
				n = 3;
			} else {
				n = 2;
			}
		}
		return n;
	}

	/**
	 * Inserts a row of empty columns at the given index of the matrix view.
	 */
	private void updateMatrix(int rows) {
		// rows is the insertion index, not a count, so passing d.rows() appends at the end.
		matrixOutput.insertRow(rows, buildColumns());
	}

	@Override
	public void showKeyboard() {
		// In data-entry mode the keyboard is not shown. Instead the data is cut back to one empty
		// row and the first cell is selected. If there is no matrix data, nothing happens.
		if (isSelecting()) {
			Matrix2 data = matrixOutput.getMatrixData();
			if (data != null) {
				//reset to a single empty row
				data.resize(1, computeColumnCount());
				Row[] columns = buildColumns();
				for (int i = 0; i < columns.length; i++) {
					data.putCell(0, i, columns[i]);
				}
				matrixOutput.setMatrix(data);
				matrixOutput.setSelected(0, 0);
			}
		} else {
			super.showKeyboard();
		}
	}

	@Override
	public boolean createNewDisplayView() {
		if (isSelecting()) {
			return false;
		}
		return super.createNewDisplayView();
	}

	@Override
	public void moveNextEntry() {
		GridPoint o = null;
		if (matrixOutput != null) {
			o = matrixOutput.getSelectedIndex();
		}
		// o is non-null only when matrixOutput is non-null, so this dereference cannot hit a null
		// view.
		if (o != null && matrixOutput.getMatrixData() != null) {
			Matrix2 d = matrixOutput.getMatrixData();
			Row[] row = d.getRow(o.x);
			boolean isEmpty = true;
			for (Row anIt : row) {
				if (!anIt.isEmpty()) {
					isEmpty = false;
					break;
				}
			}
			// An all-empty row returns here, which also skips moving down.
			if (isEmpty) {
				if (DebugLog.DEBUG) DebugLog.log(TAG, "moveNextEntry: all is empty");
				//do not create new row;
				return;
			}

			StatFragment fragment = (StatFragment) presenter.getKeypad().getDisplayState();
			RegressionType statType = fragment.getStatType();
			//fill the empty cells of the current row with default values
			int min = computeColumnCount();
			for (int i = 0; i < min; i++) {
				if (row[i] == null || row[i].isEmpty()) {
					switch (i) {
						case 0:
							matrixOutput.setValueAt(o.x, i, new ResultWrapper(new Row(new Token[]{
									TokenFactory.zero()
							})), false);
							break;
						case 1:
							if (statType == RegressionType.SINGLE_VAR) {
								matrixOutput.setValueAt(o.x, i, new ResultWrapper(new Row(new Token[]{
										TokenFactory.one()
								})), false);
							} else {
								matrixOutput.setValueAt(o.x, i, new ResultWrapper(new Row(new Token[]{
										TokenFactory.zero()
								})), false);
							}
							break;
						case 2:
							matrixOutput.setValueAt(o.x, i, new ResultWrapper(new Row(new Token[]{
									TokenFactory.one()
							})), false);
							break;
					}
				}
			}
			int row1 = o.x;
			// A new empty row is appended only when leaving the last row.
			if (row1 == d.rows() - 1) {
				//add new line
				updateMatrix(d.rows());
			}
		}
		// The entry below is the next one to fill in.
		selectDown();
	}

	/**
	 * A value typed into the data editor completes its row, and the editor moves on to the entry
	 * below.
	 */
	@Override
	protected void onCellFilled() {
		moveNextEntry();
	}

	@Override
	public void moveUp() {
		if (isSelecting()) {
			GridPoint p = matrixOutput.getSelectedIndex();
			if (matrixOutput.getMatrixData() != null && p != null) {
				// Deletes the selected row rather than only moving the selection.
				matrixOutput.removeRow(p.x);
				// Removing the only row leaves the view empty, so one empty row is recreated at
				// index 0.
				if (matrixOutput.getRowSize() == 0) {
					//reinit array and move to first row
					updateMatrix(0);
					matrixOutput.setSelected(0, 0);
					return;
				}
				//move up
				matrixOutput.setSelected(Math.max(0, p.x - 1), p.y);
			}
		}
	}

	@Override
	public void reloadSelection() {
		if (isSelecting()) {
			GridPoint selectedIndex = matrixOutput.getSelectedIndex();
			if (matrixOutput.getMatrixData() != null) {
				if (selectedIndex != null) {
					// The selection is cleared before the insert and then restored at the same
					// index.
					matrixOutput.setSelected(-1, -1);
					updateMatrix(selectedIndex.x);
					matrixOutput.setSelected(selectedIndex.x, selectedIndex.y);
				} else {
					// With no selection, the empty row goes in at index 0 and its first cell is
					// selected.
					updateMatrix(0);
					matrixOutput.setSelected(0, 0);
				}
			}
		}
	}

	private Boolean getBooleanFlag() {
		return null;
	}

	private DataOutputStream dataStream;

	public UnknownError statusError;
}
