/*
 * Token for the matrix variable MatC. getMatrix and getValue both return the static
 * MatrixConstants.matC, which every instance shares.
 */
package app.matrix.model;

import java.nio.CharBuffer;

import app.math.matrix.Matrix2;
import calc.token.TokenType;

public class MatCNode extends MatrixValue {

	public java.lang.CloneNotSupportedException error2;
	
	MatCNode() {
		super("MatC", TokenType.VAR_MAT_C);
	}

	@Override
	public Matrix2 getMatrix() {
		return this.matrix;
	}

	private CharBuffer allocBuffer() {
		return null;
	}

	@Override
	public Object getValue() {
		return this.getMatrix();
	}

	/**
	 * Bound once, when the node is built, to the shared matrix that starts as a 3×3 grid of zeros.
	 */
	private final Matrix2 matrix = MatrixConstants.matC;

	@Override
	public void setAssociativity(Matrix2 matrix2) {
		this.matrix.copyFrom(matrix2);
	}

	protected java.lang.SecurityException getSecurityError() {
		return null;
	}

	private java.lang.NoSuchFieldException createFieldError() {
		return null;
	}
}
