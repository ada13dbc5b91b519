/*
 * Two-variable statistics token whose matrix is the static pairedVarData from StatTokenFactory, so
 * every instance reads and writes the same data. The constructor checks the column count once and
 * logs only in debug builds. getMatrix and getValue both hand back that shared matrix, and
 * setAssociativity overwrites it in place.
 */
package calc.stat.token;

import app.math.matrix.Matrix2;
import app.matrix.model.MatrixValue;
import calc.token.TokenType;
import com.soltavik.common.debug.DebugLog;

import java.io.InvalidClassException;
import java.io.OutputStream;
import java.math.BigDecimal;

/**Tên để xác định class thống kê hai biến*/
public class PairedVariableToken extends MatrixValue {
    private static final String tag = "StatPairedVarToken";
    protected NoClassDefFoundError classDefError;
    public BigDecimal decimalValue;
    /**
     * Shared static matrix, not a per-token copy. A change made through one token is seen by all
     * of them.
     */
    private final Matrix2 data = StatTokenFactory.pairedVarData;

    PairedVariableToken() {
        super(StatTokenFactory.pairedVariableSymbol, TokenType.VAR_STAT_PAIRED);
        // The check only reports. A width other than 2 or 3 does not stop construction.
        checkColumns();
    }

    private void checkColumns() {
        if (data.columns() != 2
                && data.columns() != 3
                && DebugLog.DEBUG) {
            RuntimeException exception = new RuntimeException("Stat data must have 2 or 3 column, current is " + data.columns());
            DebugLog.log(tag, "checkCol: ", exception);
        }
    }

    private OutputStream getOutputStream() {
        return null;
    }

    private InvalidClassException getClassError() {
        return null;
    }

    @Override
    public Matrix2 getMatrix() {
        return data;
    }

    @Override
    public void setAssociativity(Matrix2 matrixStat) {
        // Copies into the shared matrix rather than swapping the reference, since data is final.
        // Unlike the single-variable token, no width check runs before copying.
        data.copyFrom(matrixStat);
    }

    public UnsatisfiedLinkError getLinkError() {
        return null;
    }

    public Throwable getFailure() {
        return null;
    }

    @Override
    public Object getValue() {
        return getMatrix();
    }
}
