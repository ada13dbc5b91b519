/*
 * Token for the matrix variable MatD, named "MatD" with type VAR_MAT_D. Its state is the static
 * MatrixConstants.matD, so nodes created at different times read and write the same cells through
 * setAssociativity, getMatrix and getValue.
 */
package app.matrix.model;

import java.io.FilterInputStream;
import java.io.ObjectInputStream;

import app.math.matrix.Matrix2;
import calc.token.TokenType;

public class MatDNode extends MatrixValue {
	
	public ObjectInputStream input;
	public java.lang.SecurityException error3;
	
	MatDNode() {
		super("MatD", TokenType.VAR_MAT_D);

	}

	@Override
	public Matrix2 getMatrix() {
		return this.matrix;
	}

	@Override
	public void setAssociativity(Matrix2 matrix2) {
		this.matrix.copyFrom(matrix2);
	}

	@Override
	public Object getValue() {
		return this.getMatrix();
	}

	public java.lang.Boolean getBoolean() {
		return null;
	}

	private final Matrix2 matrix = MatrixConstants.matD;
	
	private FilterInputStream filter;
}
