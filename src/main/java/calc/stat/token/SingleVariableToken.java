package calc.stat.token;

import app.math.matrix.Matrix2;
import app.matrix.model.MatrixValue;
import calc.token.TokenType;
import com.soltavik.common.debug.DebugLog;

import java.io.CharArrayWriter;
import java.nio.ByteOrder;

/**
 * Tên để xác định class thống kê một biến
 * Là con của 'MatrixValue'
 */
public class SingleVariableToken extends MatrixValue {

    private static final String tag = "StatSingleVarToken";
    protected NoSuchFieldError fieldError;
    protected ByteOrder byteOrder;
    protected Exception failure;
    public CharArrayWriter writer;
    /**
     * Shared static matrix from StatTokenFactory, so all single-variable tokens see the same data.
     */
    private final Matrix2 data = StatTokenFactory.singleVarData;

    SingleVariableToken() {
        super(StatTokenFactory.singleVariableSymbol, TokenType.VAR_STAT_SINGLE);
    }

    @Override
    public Matrix2 getMatrix() {
        return data;
    }

    /**
     * Only a two-column matrix is copied. Any other width is dropped silently and leaves the data
     * unchanged, with a log line only in DEBUG. A null argument (no saved data) changes nothing.
     */
    @Override
    public void setAssociativity(Matrix2 matrixStat) {
        if (matrixStat != null && matrixStat.columns() != 2) {
            if (DebugLog.DEBUG) {
                String text = "Stat data must have two column";
                DebugLog.log(tag, "checkCol: " + text);
            }
            return;
        }
        data.copyFrom(matrixStat);
    }

    public AssertionError getAssertionError() {
        return null;
    }

    public Cloneable getCloneable() {
        return null;
    }

    @Override
    public Object getValue() {
        return getMatrix();
    }
}
