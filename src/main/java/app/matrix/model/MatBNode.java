/*
 * Token for the matrix variable MatB, backed by the static MatrixConstants.matB that every
 * instance shares.
 */
package app.matrix.model;

import java.io.PrintStream;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;

import app.math.matrix.Matrix2;
import calc.token.TokenType;

public class MatBNode extends MatrixValue {
	
	protected PrintStream stream;

	MatBNode() {
		super("MatB", TokenType.VAR_MAT_B);
	}

	private java.lang.IllegalMonitorStateException createIllegalState() {
		return null;
	}

	private UnsupportedEncodingException createEncodingError() {
		return null;
	}

	@Override
	public Matrix2 getMatrix() {
		return this.matrix;
	}

	/**
	 * The field is final, so the shared matrix is never swapped out. The argument is handed to
	 * copyFrom on that matrix instead, and later reads of MatB from any node see the result.
	 */
	@Override
	public void setAssociativity(Matrix2 matrix2) {
		this.matrix.copyFrom(matrix2);
	}

	protected StringReader getReader() {
		return null;
	}

	@Override
	public Object getValue() {
		return this.getMatrix();
	}

	public BigDecimal allocBuffer() {
		return null;
	}

	private final Matrix2 matrix = MatrixConstants.matB;
}
