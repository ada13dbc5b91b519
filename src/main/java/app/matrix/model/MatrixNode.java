/*
 * Token for an unnamed matrix value that holds its own Matrix2 rather than a shared one. Its
 * symbol is empty, so getSymbol shows only the size, such as [2×3].
 */
package app.matrix.model;

import java.io.CharArrayWriter;
import java.nio.ByteBuffer;
import java.nio.InvalidMarkException;

import app.math.matrix.Matrix2;
import app.math.matrix.Row;
import calc.token.TokenType;

public class MatrixNode extends MatrixValue {

	public InvalidMarkException marker;
	
	/**
	 * Keeps the caller's reference, so later changes to that matrix show through this node.
	 */
	MatrixNode(Matrix2 matrix) {
		super(TokenType.VAR_MATRIX);

		this.matrix = matrix;
	}

	@Override
	public Matrix2 getMatrix() {
		return this.matrix;
	}

	@Override
	public void setAssociativity(Matrix2 matrix) {
		this.matrix.copyFrom(matrix);
	}

	MatrixNode(Row[][] matrix, boolean depth) {
		super(TokenType.VAR_MATRIX);

		this.matrix = new Matrix2(matrix, depth);
	}

	protected ByteBuffer getBuffer() {
		return null;
	}

	public CharArrayWriter allocBuffer() {
		return null;
	}

	@Override
	public Object getValue() {
		return this.getMatrix();
	}
	
	private final Matrix2 matrix;
}
