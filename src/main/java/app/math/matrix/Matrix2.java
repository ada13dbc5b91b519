/*
 * Stores a grid of Row cells, each Row a list of tokens, as a Row[][] whose outer array holds the
 * rows. The size is not stored: rows() and columns() recompute it through dimensions(), which
 * takes the width from row 0, so the code relies on every row having the same length. resize()
 * grows and shrinks the grid through insertRow and removeRow, and each of those replaces the outer
 * array. equals and hashCode compare cells deeply, while copy(), copyFrom and the clone flag copy
 * at most the outer array, so Row objects stay shared.
 */
package app.math.matrix;

import app.token.Token;
import app.math.token.NumberToken;
import app.math.token.TokenFactory;
import app.serial.JsonExpressionCodec;

import java.io.InvalidClassException;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.io.StringReader;
import java.nio.BufferOverflowException;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class Matrix2 implements JsonExpressionCodec, Serializable, Cloneable {
	private Row[][] cells;

	/**
	 * Each cell gets its own empty Row, so editing one cell's list leaves the others unchanged.
	 */
	public Matrix2(int rows, int columns) {
		cells = new Row[rows][columns];

		for (int i = 0; i < rows; i++) {
			for (int j = 0; j < columns; j++) {
				cells[i][j] = new Row();
			}
		}
	}

	private AbstractMethodError errorStub() {
		return null;
	}

	/**
	 * The width comes from values[0], so an empty outer array throws
	 * ArrayIndexOutOfBoundsException here; the int[][] constructor handles that case.
	 */
	public Matrix2(double[][] values) {
		cells = new Row[values.length][values[0].length];
		for (int i = 0; i < values.length; i++) {
			for (int j = 0; j < values[0].length; j++) {
				cells[i][j] = new Row(new NumberToken(values[i][j]));
			}
		}
	}

	/**
	 * An empty input gives a 0x0 grid. Otherwise the grid is values.length by values[0].length,
	 * and each number is wrapped in a one-token Row.
	 */
	public Matrix2(int[][] values) {
		if (values.length == 0) {
			cells = new Row[0][0];
			return;
		}
		cells = new Row[values.length][values[0].length];
		for (int i = 0; i < values.length; i++) {
			for (int j = 0; j < values[0].length; j++) {
				cells[i][j] = new Row(new NumberToken(values[i][j]));
			}
		}
	}

	/**
	 * With clone true, only the outer array is copied; the row arrays and Row objects stay shared
	 * with the caller's array.
	 */
	public Matrix2(Row[][] cells, boolean clone) {
		this.cells = cells;
		if (clone) {
			this.cells = cells.clone();
		}
	}

	public Row getCell(int row, int col) {
		return cells[row][col];
	}

	/**
	 * Stores a shallow copy of the Row (a new list holding the same tokens), so later list edits
	 * on the argument do not show in this cell.
	 */
	public void setCell(int row, int col, Row expression) {
		cells[row][col] = expression.copyRow();
	}

	public void setCellTerms(int row, int col, List<Token> expression) {
		cells[row][col] = new Row(expression);
	}

	/**
	 * Here columns holds the new row count (old count + 1) and rowsLength the width; an empty grid
	 * takes its width from rows. Example: inserting at index 1 into a 2x3 grid gives 3x3, with old
	 * rows 0 and 1 at positions 0 and 2. index must lie between 0 and rowCount().
	 */
	public void insertRow(int index, Row[] rows) {
		int columns = cells.length + 1;
		int rowsLength;
		if (cells.length == 0) {
			rowsLength = rows.length;
		} else {
			rowsLength = columns();
		}

		Row[][] newCells = new Row[columns][rowsLength];
		System.arraycopy(cells, 0, newCells, 0, index);
		System.arraycopy(cells, index, newCells, index + 1, cells.length - index);
		Row[] myRows = new Row[rowsLength];
		// Keeps only the first rowsLength entries of rows; a shorter array makes System.arraycopy
		// throw ArrayIndexOutOfBoundsException.
		System.arraycopy(rows, 0, myRows, 0, rowsLength);
		newCells[index] = myRows;
		cells = newCells;
	}

	/**
	 * A null argument leaves this matrix unchanged. Otherwise the outer array is cloned, but the
	 * row arrays are still shared with other.
	 */
	public void copyFrom(Matrix2 other) {
		if (other == null) return;
		this.cells = other.cells.clone();
	}

	/**
	 * Each cell receives its own copy of expression, so the cells do not all point to one list.
	 */
	public void fill(Row expression) {
		for (int i = 0; i < rows(); i++) {
			for (int j = 0; j < columns(); j++) {
				cells[i][j] = expression.copyRow();
			}
		}
	}

	public void setCells(Row[][] cells) {
		this.cells = cells.clone();
	}

	public Row[] getRow(int index) {
		return cells[index];
	}

	public Row[][] getCells() {
		return cells;
	}

	/**
	 * Builds a grid one row shorter and skips the row at index. On an empty grid the length - 1
	 * allocation throws NegativeArraySizeException.
	 */
	public void removeRow(int index) {
		Row[][] newCells = new Row[cells.length - 1][columns()];
		System.arraycopy(this.cells, 0, newCells, 0, index);
		System.arraycopy(cells, index + 1, newCells, index, cells.length - index - 1);
		cells = newCells;
	}

	/**
	 * Adjusts the columns first, row by row, padding with new empty Rows or truncating; then it
	 * appends rows at the end or removes them from the end. Example: resizing 2x2 to 3x4 widens
	 * both rows to 4, then appends one row of 4 empty Rows.
	 */
	public void resize(int rows, int columns) {
		int currentRows = rows();
		// Because the width is read from row 0, a grid with no rows skips this step, and its width
		// then comes from the first inserted row.
		if (columns() != columns) {
			for (int i = 0; i < currentRows; i++) {
				Row[] temp = cells[i];
				cells[i] = new Row[columns];
				for (int j = 0; j < columns; j++) {
					if (j >= temp.length) {
						cells[i][j] = new Row();
					} else {
						cells[i][j] = temp[j];
					}
				}
			}
		}
		// currentRows was captured before any insertion, so the loop adds exactly rows -
		// currentRows rows even though rows() grows on each pass.
		if (rows > rows()) {
			Row[] elements;
			for (int i = 1; i <= rows - currentRows; i++) {
				elements = new Row[columns];
				for (int j = 0; j < elements.length; j++) {
					elements[j] = Row.empty();
				}
				insertRow(rows(), elements);
			}
		} else if (rows < currentRows) {
			while (rows() > rows) {
				removeRow(rows() - 1);
			}
		}
	}

	public void putCell(int row, int column, Row row1) {
		cells[row][column] = row1;
	}

	/**
	 * Shares other's outer array and rows, so a cell write through either matrix shows in both
	 * until one of them replaces its array through insert, remove or resize.
	 */
	public void assignFrom(Matrix2 other) {
		if (other == null) return;
		this.cells = other.cells;
	}

	public Row[][] cloneCells() {
		return cells.clone();
	}

	public void replaceCells(Row[][] expressions) {
		this.cells = expressions;
	}

	public int rowCount() {
		return cells.length;
	}

	@Override
	public Object clone() {
		return copy();
	}

	/**
	 * Make a shallow copy of a matrix
	 */
	public Matrix2 copy() {
		try {
			// Object.clone copies the cells reference, so the copy and the original work on the
			// same grid. Matrix2 implements Cloneable, so the catch branch is not reached in
			// practice.
			Matrix2 cloned = (Matrix2) super.clone();
			return cloned;
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return null;
	}


	/**
	 * Changes each existing Row in place to hold a single fresh zero token, so a Row that is also
	 * referenced from elsewhere becomes zero there as well.
	 */
	public void fillWithZeros() {
		for (Row[] row : cells) {
			for (Row cell : row) {
				Token term = TokenFactory.zero();
				cell.setSingle(term);
			}
		}
	}


	@Override
	public void validate(JSONObject object) { }

	@Override
	public void writeInto(Row expression, JSONObject object) {

	}

	/**
	 * Equal when Arrays.deepEquals finds the same shape and equal Rows, where Row equality is
	 * ArrayList's token-by-token equality.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof Matrix2)) return false;

		Matrix2 that = (Matrix2) o;

		if (o instanceof Matrix2) {
			Row[][] rows = this.getCells();
			Row[][] rows2 = that.getCells();
			return Arrays.deepEquals(rows, rows2);
		}
		return false;
	}

	@Override
	public int hashCode() {
		return Arrays.deepHashCode(getCells());
	}

	public Row[][] getCellGrid() {
		return cells;
	}

	/**
	 * An immutable pair of row and column counts with value equality; the other fields play no
	 * part in equals or hashCode. Example: 2x3 hashes to 2 * 31 + 3 = 65.
	 */
	public static class Dimensions {
		public ClassNotFoundException note;
		protected ExceptionInInitializerError marker;
		private final int rows, columns;
		private BufferOverflowException overflow;
		private RandomAccessFile file;

		public Dimensions(int rows, int columns) {
			this.rows = rows;
			this.columns = columns;
		}

		private InstantiationError probeInstance() {
			return null;
		}

		private ArrayIndexOutOfBoundsException probeIndex() {
			return null;
		}

		protected InvalidClassException probeState() {
			return null;
		}

		private Cloneable probeCloneable() {
			return null;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			if (!(o instanceof Dimensions)) return false;

			Dimensions that = (Dimensions) o;

			if (rows != that.rows) return false;
			return columns == that.columns;

		}

		@Override
		public int hashCode() {
			int result = rows;
			result = 31 * result + columns;
			return result;
		}
	}

	@Override
	public String toString() {
		return "ArrayExpression{" +
				"array=" + Arrays.deepToString(cells) +
				'}';
	}


	/**
	 * Reads the width from row 0 alone; an empty grid reports {0, 0}.
	 */
	public int[] dimensions() {
		int rows = rowCount();
		if (rows > 0) {
			int columns = getRow(0).length;
			return new int[]{rows, columns};
		}
		return new int[]{0, 0};
	}

	/**
	 * Each call rebuilds the dimensions array, so loops that call rows() or columns() on every
	 * pass repeat that work.
	 */
	public int rows() {
		return dimensions()[0];
	}

	public int columns() {
		return dimensions()[1];
	}

	public Dimensions newDimensions() {
		return new Dimensions(rows(), columns());
	}

	public StringReader openReader() {
		return null;
	}

	protected NoSuchFieldError pendingFailure() {
		return null;
	}
}
