package app.matrix.model;

import java.io.CharArrayReader;
import java.io.Writer;

import app.math.matrix.Matrix2;
import app.math.matrix.Row;
import app.calc.format.ExpressionFormatter;
import app.token.Token;
import app.calc.value.ValueVariable;
import app.calc.value.VectorVariables;
import calc.config.EvaluateConfig;
import calc.token.TokenType;
import draviren.symbols.ValueHolder;

/**
 * A set of numbers arranged in rows and columns so as to form a rectangular array.
 */
public abstract class MatrixValue extends Token implements ValueHolder {

	/**
	 * Constructs an instance of symbol type
	 * 
	 * @param type The type of entity.
	 */
	protected MatrixValue(TokenType type) {
		this("", type);
	}

	/**
	 * Constructs an instance of symbol type
	 * 
	 * @param symbol The symbol of the entity
	 * @param type   The type of entity.
	 */
	protected MatrixValue(String symbol, TokenType type) {
		super(symbol, type);

		// Set after super(...) so this value is the one in effect for every matrix token.
		super.precedence = 290;
	}
	
	private java.lang.IllegalStateException allocBuffer() {
		return null;
	}
	
	/**
	 * The mathematical object.
	 */
	public abstract Matrix2 getMatrix();

	/**
	 * The symbol of the entity, followed by its dimensions
	 * 
	 * @return The symbol of the entity with its dimensions
	 */
	@Override
	public String getSymbol() {
		// A 2×3 MatA gives "MatA[2×3]".
		return String.format("%s[%d×%d]", super.getSymbol(), getRowCount(), getColumnCount());
	}

	/**
	 * Renders nested braces, so a 2×2 matrix looks like {{1,2},{3,4}}; with zero rows the result
	 * is "{}". Cells are formatted with config, unlike toString.
	 */
	public String format(EvaluateConfig config) {
		if (getRowCount() == 0)
			return "{}";

		StringBuilder builder = new StringBuilder();
		builder.append('{');

		for (int r = 0; r < getMatrix().rowCount(); r++) {
			builder.append('{');

			for (int k = 0; k < getMatrix().getRow(r).length; k++) {
				if (k != 0)
					builder.append(",");

				Row element = this.getMatrix().getRow(r)[k];

				builder.append(ExpressionFormatter.format(element, config));
			}

			builder.append("}");

			if (r != getMatrix().rowCount() - 1)
				builder.append(',');
		}

		builder.append('}');

		return builder.toString();
	}

	/**
	 * Changes the size of the matrix
	 * 
	 * @param rowCount The number of rows.
	 * @param columns  The number of colums.
	 */
	public void setElement(int rowCount, int columns) {
		// Acts on the held matrix, so for the named slots it resizes the shared matrix.
		this.getMatrix().resize(rowCount, columns);
	}

	/**
	 * Recreates the mathematical object by assimlating a supplied object.
	 * 
	 * @param matrix The object to be assimlated.
	 */
	public abstract void setAssociativity(Matrix2 matrix);

	@Override
	public void setValue(Object value) {
		// The value must be a Matrix2; anything else throws ClassCastException.
		this.setAssociativity((Matrix2) value);
	}

	/**
	 * The row at an index.
	 * 
	 * @param column The index of the row.
	 * @return The row.
	 * @throws IllegalArgumentException The index of the row is out of range.
	 */
	public Row[] getRow(int column) {
		// The argument is a row index and must lie in 0 to rowCount-1.
		if (column < 0 || column >= getMatrix().rowCount())
			throw new IllegalArgumentException("Not enough rows, max size of row is " + this.getMatrix().rowCount());

		return getMatrix().getRow(column);
	}
	
	/**
	 * The column at an index.
	 * 
	 * @param rowIndex The index of the column.
	 * @return The cells of the column.
	 * @throws IllegalArgumentException The index of the column is out of range.
	 */
	public Row[] getColumn(int rowIndex) {
		// The bound is the width of row 0, so the matrix is treated as rectangular.
		if (rowIndex < 0 || rowIndex >= this.getMatrix().getRow(0).length)
			throw new IllegalArgumentException("Not enough columns");
		
		// A new array holds one cell per row; the cells themselves are shared with the matrix, not
		// copied.
		Row[] row = new Row[this.getMatrix().rowCount()];
		
		for (int k = 0; k < this.getMatrix().rowCount(); k++) {
			Row value = this.getMatrix().getRow(k)[rowIndex];
			
			row[k] = value;
		}
		
		return row;
	}

	@Override
	public int compareWith(Token object) {
		// The base comparison decides first. Here any difference in size or in a cell gives -1 and
		// never 1, so this tests equality rather than order.
		if (super.compareWith(object) != 0)
			return super.compareWith(object);

		if (!(object instanceof MatrixValue))
			return -1;

		MatrixValue matrix = (MatrixValue) object;

		if (getRowCount() == matrix.getRowCount()) {
			if (getColumnCount() == matrix.getColumnCount()) {
				for (int y = 0; y < getRowCount(); y++) {
					for (int x = 0; x < getColumnCount(); x++) {
						Row term = getMatrix().getCell(y, x);

						if (term.compareRow(matrix.getMatrix().getCell(y, x)) != 0)
							return -1;
					}
				}
			} else
				return -1;
		} else
			return -1;

		return 0;
	}

	@Override
	public int compareTo(Object object) {
		// A non-Token argument throws ClassCastException.
		return compareWith((Token) object);
	}

	/**
	 * Returns the referred value
	 * 
	 * @return Referred value
	 */
	@Override
	public Object getValue() {
		return this.getMatrix();
	}

	/**
	 * The plain symbol, without the dimensions
	 * 
	 * @return The symbol.
	 */
	@Override
	public String getSymbolName() {
		// Unlike getSymbol, this has no dimension suffix.
		return this.symbol;
	}

	/**
	 * Number of rows
	 * 
	 * @return Number of rows.
	 */
	public int getRowCount() {
		return getMatrix().rowCount();
	}

	/**
	 * Number of columns
	 * 
	 * @return Get the second dimension.
	 */
	public int getColumnCount() {
		// The width is read from row 0.
		if (getRowCount() == 0)
			return 0;
		return getMatrix().getRow(0).length;
	}

	/**
	 * 
	 * @return The rows and columns
	 */
	public int[] getDimensions() {
		return getMatrix().dimensions();
	}

	@Override
	public boolean isRightToLeft() {
		return true;
	}

	@Override
	public boolean isMarker() {
		return false;
	}

	@Override
	public boolean isVariable() {
		return true;
	}

	public ValueVariable toVector() {
		// Flattens in row-major order, so cell (r, c) goes to index columns*r + c; in a 2×3
		// matrix, (1, 2) lands at 5.
		Row[] row = new Row[getRowCount() * getColumnCount()];

		Matrix2 matrix = getMatrix();

		for (int r = 0; r < matrix.rows(); r++) {
			Row[] element = matrix.getRow(r);

			System.arraycopy(element, 0, row, matrix.columns() * r, element.length);
		}

		// Wrapped as a single row, so the result is a one-row vector.
		return VectorVariables.createVectorFromArray(new Row[][] { row });
	}

	@Override
	public String toString() {
		if (getRowCount() == 0)
			return "{}";

		StringBuilder builder = new StringBuilder();
		builder.append('{');

		for (int r = 0; r < getMatrix().rowCount(); r++) {
			builder.append('{');

			for (int k = 0; k < getMatrix().getRow(r).length; k++) {
				if (k != 0)
					builder.append(",");

				Row row = getMatrix().getRow(r)[k];

				// Same layout as format, but cells are formatted without a config.
				builder.append(ExpressionFormatter.format(row));
			}

			builder.append("}");

			if (r != getMatrix().rowCount() - 1)
				builder.append(',');
		}

		builder.append('}');

		return builder.toString();
	}

	protected Writer writer;
	
	public ArrayIndexOutOfBoundsException error;

	public CharArrayReader reader3;

	protected StackTraceElement trace;
}
