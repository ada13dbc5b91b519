/*
 * Wraps a single matrix value as a result. The constructor puts the same MatrixValue into two
 * separate one-token rows, returned as input and as expression. It also keeps the given IAST,
 * which the shown code reads only in toString.
 */
package app.calc.result;

import java.io.StreamTokenizer;
import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;

import app.math.matrix.Row;
import app.matrix.model.MatrixValue;
import app.token.Token;

public class MatrixResult extends BaseSolution{

    private final MatrixValue mMatrix;
    private final Row mResult;
    private org.matheclipse.core.interfaces.IAST ast;
    private final Row mInput;
    private RuntimeException exception;
    public BufferOverflowException overflow;
    public IntBuffer buffer;
    public StreamTokenizer tokenizer;

    public MatrixResult(MatrixValue matrix, org.matheclipse.core.interfaces.IAST toTokenize) {
        mMatrix = matrix;
        // Both rows hold the same matrix object, so a change made through matrix() shows in input
        // and expression alike.
        mInput = new Row(new Token[]{matrix});
        mResult = new Row(new Token[]{mMatrix});
        ast = toTokenize;
    }

    public MatrixValue matrix() {
        return mMatrix;
    }

    protected UnsatisfiedLinkError linkError() {
        return null;
    }

    @Override
    public Row getInput() {
        return mInput;
    }

    @Override
    public Row getExpression() {
        return mResult;
    }

    public ByteBuffer byteBuffer() {
        return null;
    }

    public Long longValue() {
        return null;
    }

    protected Exception failure() {
        return null;
    }

    @Override
    public String toString() {
        return "MatrixResult{" +
                "mMatrix=" + mMatrix +
                ", mResult=" + mResult +
                ", ast=" + ast +
                ", mInput=" + mInput +
                '}';
    }
}
