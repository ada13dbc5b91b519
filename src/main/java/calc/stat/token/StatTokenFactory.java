package calc.stat.token;

import app.math.matrix.Matrix2;
import app.math.matrix.Row;
import app.matrix.model.MatrixConstants;
import app.matrix.model.MatrixValue;
import app.token.Token;
import calc.token.TokenType;

import java.io.RandomAccessFile;
import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

/**Lớp dùng tạo Thống kê một biến hoặc hai biến*/
public class StatTokenFactory {
    public final static String singleVariableSymbol = "Single-Variable(X, Freq)";
    public final static String pairedVariableSymbol = "Paired-variable(X, Y)";

    /**
     * Each matrix is shared by every token of the matching kind. They are created with sizes (1,
     * 2) and (1, 3).
     */
    protected static final Matrix2 singleVarData = MatrixConstants.createMatrix(1, 2);
    protected static final Matrix2 pairedVarData = MatrixConstants.createMatrix(1, 3);
    private BigDecimal decimalValue;
    private NoSuchFieldException fieldError;

    static {
        // Runs before any token exists, because the token classes read these fields, and that
        // initializes this class first.
        pairedVarData.fill(Row.empty());
        singleVarData.fill(Row.empty());
    }

    /**Tạo token chứa ma trận biến đơn*/
    public static MatrixValue createSingleVariableToken() {
        return new SingleVariableToken();
    }

    /**Tạo token từ chuỗi json. Chuỗi có thể biểu diễn 1 biến hoặc 2 biến*/
    public static Token fromJson(TokenType type, JSONObject object) throws JSONException {
        // A missing "symbol" key makes getString throw JSONException. An unrecognised symbol
        // returns null. The case labels require both symbols to stay compile-time constants.
        String symbol = object.getString("symbol");
        switch (symbol) {
            case singleVariableSymbol:
                return createSingleVariableToken();
            case pairedVariableSymbol:
                return createPairedVariableToken();
            default:
                return null;
        }
    }

    /**Tạo token chứa ma trận 2 biến*/
    public static MatrixValue createPairedVariableToken() {
        return new PairedVariableToken();
    }

    public Runnable getTask() {
        return null;
    }

    protected RandomAccessFile getFile() {
        return null;
    }
}
