/*
 * Creates expression contexts for five bitwise functions, each identified by its name string, and
 * rebuilds one from a JSON object by that name. Each create method returns a new ExpressionContext
 * carrying the name, and fromJson only dispatches to them, so the name constants are what link
 * stored JSON to the created function.
 */
package calc.token.ops;

import calc.token.TokenType;
import app.core.token.context.ExpressionContext;
import app.token.Token;

import java.io.File;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 位运算函数：RotateLeft、RotateRight、BitCount、BitLength、Neg.
 *
 */
public class BitwiseFunctions {

    /**
     * RotateLeft，循环左移.
     */
    public static final String ROTATE_LEFT_NAME = "RotateLeft";
    /**
     * RotateRight.
     */
    public static final String ROTATE_RIGHT_NAME = "RotateRight";
    /**
     * BitCount.
     */
    public static final String BIT_COUNT_NAME = "BitCount";
    /**
     * BitLength.
     */
    public static final String BIT_LENGTH_NAME = "BitLength";
    /**
     * Neg.
     */
    public static final String NEG_NAME = "Neg";

    /**
     * Each call returns a fresh context; nothing is cached or shared.
     */
    public static ExpressionContext createRotateLeft() {
        return new ExpressionContext(ROTATE_LEFT_NAME);
    }

    public static ExpressionContext createRotateRight() {
        return new ExpressionContext(ROTATE_RIGHT_NAME);
    }

    public static ExpressionContext createBitCount() {
        return new ExpressionContext(BIT_COUNT_NAME);
    }

    public static ExpressionContext createBitLength() {
        return new ExpressionContext(BIT_LENGTH_NAME);
    }

    public static ExpressionContext createNeg() {
        return new ExpressionContext(NEG_NAME);
    }

    /**
     * 按 JSON 对象中的 "symbol" 字段创建对应的函数.
     *
     * @param type 令牌类型.
     * @param data JSON 数据对象.
     * @return 对应的函数，未识别的名称返回 null.
     */
    public static Token fromJson(TokenType type, JSONObject data) throws JSONException {
        // getString throws JSONException when the object has no "symbol" key, so a missing name
        // fails rather than returning null.
        String symbol = data.getString("symbol");
        // Matching is exact and case-sensitive: "rotateleft" or "RotateLeft " falls through to the
        // default.
        switch (symbol) {
            case ROTATE_LEFT_NAME:
                return createRotateLeft();
            case ROTATE_RIGHT_NAME:
                return createRotateRight();
            case BIT_COUNT_NAME:
                return createBitCount();
            case BIT_LENGTH_NAME:
                return createBitLength();
            case NEG_NAME:
                return createNeg();
            default:
                // Callers must handle null for any name outside the five listed.
                return null;
        }
    }

    private File cacheFile() {
        return null;
    }

    public InputStreamReader reader() {
        return null;
    }

    protected OutOfMemoryError outOfMemory() {
        return null;
    }

}
