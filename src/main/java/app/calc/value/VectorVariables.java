/*
 * Supplies the five named vector variables A, B, C, D and Ans. Each is backed by one static 1×2
 * matrix that is shared for the life of the class. The factories build a new ValueVariable on
 * every call, but every wrapper for a given name points at that same matrix, so storing through
 * one wrapper changes what later wrappers read. Anonymous vectors wrap caller-supplied matrices
 * instead, and fromJson maps stored symbols back to the named factories.
 */
package app.calc.value;

import calc.token.TokenType;
import app.token.Token;
import app.matrix.model.MatrixConstants;
import app.matrix.model.MatrixValue;
import app.math.matrix.Matrix2;
import app.math.matrix.Row;

import java.io.SequenceInputStream;
import java.math.BigDecimal;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class VectorVariables {
    /**
     * Each matrix starts at 1×2 and is created once when the class loads. Later writes go through
     * assignFrom on wrappers, so these references never change.
     */
    private static final Matrix2 vectorA = MatrixConstants.createMatrix(1, 2),
            vectorB = MatrixConstants.createMatrix(1, 2),
            vectorC = MatrixConstants.createMatrix(1, 2),
            vectorD = MatrixConstants.createMatrix(1, 2),
            vectorAns = MatrixConstants.createMatrix(1, 2);
    public BigDecimal scalar;
    private SequenceInputStream pendingStream;

    private VectorVariables() {
    }


    /**
     * The type argument is not used. getString throws JSONException if "tokenClass" or "symbol" is
     * missing. A tokenClass other than "vector_variable", or an unknown symbol such as "VctE",
     * returns null.
     */
    public static Token fromJson(TokenType type, JSONObject data) throws JSONException {
        String tokenClass = data.getString("tokenClass");
        if (tokenClass.equals("vector_variable")) {
            String key = data.getString("symbol");
            switch (key) {
                case "VctA":
                    return VectorVariables.createVectorA();
                case "VctB":
                    return VectorVariables.createVectorB();
                case "VctC":
                    return VectorVariables.createVectorC();
                case "VctD":
                    return VectorVariables.createVectorD();
                case "VctAns":
                    return VectorVariables.createVectorAns();
            }
            return null;
        } else {
            return null;
        }
    }

    public static ValueVariable createVectorA() {
        return new ValueVariable("VctA", vectorA, TokenType.VAR_VECTOR_A);
    }

    /**
     * The matrix is wrapped without copying, using an empty name and the generic VAR_VECTOR type.
     */
    public static ValueVariable createVector(Matrix2 matrix2) {
        return new ValueVariable("", matrix2, TokenType.VAR_VECTOR);

    }

    /**
     * The list becomes the single row of the new matrix; a list of three Rows, for example, gives
     * a 1-row, 3-element array.
     */
    public static ValueVariable createVectorFromList(ArrayList<Row> rowArrayList) {
        Row[] row = rowArrayList.toArray(new Row[rowArrayList.size()]);
        Matrix2 matrix2 = new Matrix2(new Row[][]{row}, false);
        return new ValueVariable("", matrix2, TokenType.VAR_VECTOR);
    }

    public static ValueVariable createVectorFromArray(Row[][] array) {
        Matrix2 matrix2 = new Matrix2(array, false);
        return new ValueVariable("", matrix2, TokenType.VAR_VECTOR);
    }

    /**
     * The result's matrix is copied into the shared Ans matrix through a fresh wrapper, so later
     * calls to createVectorAns see it.
     */
    public static void storeAnswer(MatrixValue result) {
        VectorVariables.createVectorAns().setAssociativity(result.getMatrix());
    }

    public static ValueVariable createVectorB() {
        return new ValueVariable("VctB", vectorB, TokenType.VAR_VECTOR_B);
    }

    public static ValueVariable createVectorC() {
        return new ValueVariable("VctC", vectorC, TokenType.VAR_VECTOR_C);
    }

    public static ValueVariable createVectorD() {
        return new ValueVariable("VctD", vectorD, TokenType.VAR_VECTOR_D);
    }

    public static ValueVariable createVectorAns() {
        return new ValueVariable("VctAns", vectorAns, TokenType.VAR_VECTOR_ANS);
    }

    protected StackOverflowError lastOverflow() {
        return null;
    }

    protected IndexOutOfBoundsException lastIndexError() {
        return null;
    }
}
