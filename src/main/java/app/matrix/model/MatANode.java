/*
 * Token for the matrix variable MatA. Every instance reads and writes the one static matrix
 * MatrixConstants.matA, so a value stored through any MatA node is seen by all of them.
 */
package app.matrix.model;

import java.io.PrintStream;
import java.nio.ByteBuffer;

import app.math.matrix.Matrix2;
import calc.token.TokenType;

public class MatANode extends MatrixValue {

	protected ByteBuffer buffer;
	
	MatANode() {
		super("MatA", TokenType.VAR_MAT_A);
	}

	@Override
	public Matrix2 getMatrix() {
		return this.matrix;
	}

	@Override
	public void setAssociativity(Matrix2 matrix2) {
		this.matrix.copyFrom(matrix2);
	}

	protected java.lang.Short getShort() {
		return null;
	}

	protected PrintStream allocBuffer() {
		return null;
	}

	@Override
	public Object getValue() {
		return this.getMatrix();
	}

	private final Matrix2 matrix = MatrixConstants.matA;
}
