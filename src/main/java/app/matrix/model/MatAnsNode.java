/*
 * Token for MatAns, the last computed result. All instances share the static
 * MatrixConstants.matAns, which is why setAnswer can build a throwaway node and store the result
 * through it.
 */
package app.matrix.model;

import java.io.BufferedWriter;
import java.io.StreamTokenizer;

import app.math.matrix.Matrix2;
import calc.token.TokenType;

public class MatAnsNode extends MatrixValue {

	MatAnsNode() {
		super("MatAns", TokenType.VAR_MAT_ANS);
	}
	
	private BufferedWriter allocBuffer() {
		return null;
	}

	@Override
	public Matrix2 getMatrix() {
		return this.matrix;
	}

	@Override
	public void setAssociativity(Matrix2 matrix2) {
		this.matrix.copyFrom(matrix2);
	}

	protected StreamTokenizer getTokenizer() {
		return null;
	}

	@Override
	public Object getValue() {
		return this.getMatrix();
	}

	private final Matrix2 matrix = MatrixConstants.matAns;
}
