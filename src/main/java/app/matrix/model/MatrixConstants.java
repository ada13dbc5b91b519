package app.matrix.model;

import java.io.StreamTokenizer;
import java.nio.ShortBuffer;

import org.json.JSONObject;

import app.math.matrix.Matrix2;
import app.math.matrix.Row;
import app.math.token.TokenFactory;
import app.token.Token;
import calc.token.TokenType;

/**
 * Holds constants and methods for <b>Matrix</b> types
 */
public class MatrixConstants {

	public static final String MAT_A_NAME = "MatA";
	public static final String MAT_B_NAME = "MatB";
	public static final String MAT_C_NAME = "MatC";
	public static final String MAT_D_NAME = "MatD";
	public static final String MAT_ANS_NAME = "MatAns";

	/**
	 * Shared 3×3 zero matrices created once at class load. The MatA to MatAns nodes all point at
	 * these, so a write through any node is seen by every other node of the same name.
	 */
	protected static final Matrix2 matA = createMatrix(3, 3);
	protected static final Matrix2 matB = createMatrix(3, 3);
	protected static final Matrix2 matC = createMatrix(3, 3);
	protected static final Matrix2 matD = createMatrix(3, 3);

	protected static final Matrix2 matAns = createMatrix(3, 3);

	private MatrixConstants() {
		super();
	}

	/**
	 * A 3×3 {@code Matrix2} with each term set to {@code 0}.
	 * 
	 * @return The default matrix object
	 */
	public static Matrix2 createDefault() {
		// Gives the same contents as createMatrix(3, 3), as a new object each call that is not
		// tied to any slot.
		Matrix2 matrix = new Matrix2(3, 3);

		for (int r = 0; r < 3; r++) {
			for (int c = 0; c < 3; c++) {
				matrix.setCell(r, c, new Row(new Token[] { TokenFactory.zero() }));
			}
		}

		return matrix;
	}

	/**
	 * Constructs a matrix of the given size, and then each term is set to
	 * {@code 0}
	 * 
	 * @param rows    The number of rows of the matrix
	 * @param columns The number of columns of the matrix
	 * @return A matrix object
	 */
	public static Matrix2 createMatrix(int rows, int columns) {
		Matrix2 matrix = new Matrix2(rows, columns);

		for (int r = 0; r < rows; r++) {
			for (int c = 0; c < columns; c++) {
				// Each cell gets its own Row, so no two cells share an object.
				matrix.setCell(r, c, new Row(new Token[] { TokenFactory.zero() }));
			}
		}

		return matrix;
	}

	/**
	 * Wraps a {@code Matrix2} wih entity.
	 * 
	 * @param matrix The 2-dimensional vector.
	 * @return The wrapped matrix.
	 */
	public static MatrixValue wrap(Matrix2 matrix) {
		// The matrix is kept by reference, not copied.
		return new MatrixNode(matrix);
	}

	/**
	 * Wraps the terms with the flag set to {@code true}
	 * 
	 * @param terms The terms of the matrix.
	 */
	public static MatrixValue wrap(Row[][] terms) {
		return wrap(terms, true);
	}

	/**
	 * Wraps the terms of a matrix with entity.
	 * 
	 * @param matrix The terms of the matrix.
	 * @param depth  The flag passed on to {@code Matrix2}
	 * @return The wrapped matrix.
	 */
	public static MatrixValue wrap(Row[][] matrix, boolean depth) {
		return new MatrixNode(matrix, depth);
	}

	/**
	 * 
	 * @param type   The type of entity.
	 * @param object The JSON Object.
	 * @return Always {@code null}.
	 */
	public static Token parse(TokenType type, JSONObject object) {
		return null;
	}

	/**
	 * Sets the last computed result
	 * 
	 * @param matrix The object that can be set as the last computed result
	 */
	public static void setAnswer(MatrixValue matrix) {
		// A fresh MatAnsNode is enough because every one writes into the shared matAns. The cells
		// are copied in rather than the reference being stored.
		createMatAns().setAssociativity(matrix.getMatrix());
	}

	public static MatrixValue createMatA() {
		return new MatANode();
	}

	public static MatrixValue createMatB() {
		return new MatBNode();
	}

	public static MatrixValue createMatC() {
		return new MatCNode();
	}

	public static MatrixValue createMatD() {
		return new MatDNode();
	}

	public static MatrixValue createMatAns() {
		return new MatAnsNode();
	}

	protected ShortBuffer buffer;

	protected java.lang.VerifyError error;

	protected java.lang.ThreadLocal getLocal() {
		return null;
	}

	private java.lang.Double getDouble() {
		return null;
	}

	private StreamTokenizer getTokenizer() {
		return null;
	}

	private Number number;

	public java.lang.String getText() {
		return null;
	}

}
