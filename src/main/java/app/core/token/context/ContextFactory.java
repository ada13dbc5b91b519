package app.core.token.context;

import app.token.Token;
import calc.token.TokenType;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds function heads ({@link ExpressionContext}). Every call returns a new token, since a
 * token carries its own editing flags and argument count.
 */
public class ContextFactory {

    /**
     * The keypad function kinds a head named by its engine name takes, e.g. "Sin" is FUN_SIN.
     * Functions whose arguments the row lists in another order than the engine (sums, integrals,
     * limits) are left out, so a head created by name reads its arguments in the engine's order.
     */
    private static final Map<String, TokenType> KINDS_BY_NAME = new HashMap<>();

    static {
        for (TokenType kind : new TokenType[]{TokenType.FUN_SIN, TokenType.FUN_ARCSIN, TokenType.FUN_COS,
                TokenType.FUN_ARCCOS, TokenType.FUN_TAN, TokenType.FUN_ARCTAN, TokenType.FUN_COT,
                TokenType.FUN_ARCCOT, TokenType.FUN_CSC, TokenType.FUN_SEC, TokenType.FUN_ARG,
                TokenType.FUN_LOG10, TokenType.FUN_SQRT, TokenType.FUN_ABS, TokenType.FUN_POL,
                TokenType.FUN_REC, TokenType.FUN_SIMPLIFY, TokenType.FUN_FACTOR, TokenType.FUN_EXPAND_ALL,
                TokenType.FUN_SOLVE}) {
            KINDS_BY_NAME.put(create(kind).getName(), kind);
        }
    }

    private ContextFactory() {
    }

    /**
     * A function evaluated under name, e.g. "Normalize". A keypad function named by its engine
     * name, such as "Sin" or "Sqrt", gets its kind and label as from {@link #create(TokenType)};
     * any other name is its own label, of kind FUNCTION.
     */
    public static ExpressionContext create(String name) {
        TokenType kind = KINDS_BY_NAME.get(name);
        return kind != null ? create(kind) : new ExpressionContext(name);
    }

    /**
     * A function of kind FUNCTION shown as label and evaluated as name, e.g. "P" and
     * "CDFNormalDistP".
     */
    public static ExpressionContext create(String label, String name) {
        return new ExpressionContext(label, name, TokenType.FUNCTION);
    }

    /**
     * The function head of a keypad function kind, with its engine name and display label, e.g.
     * FUN_SIN gives "sin" evaluated as Sin, FUN_SQRT gives Sqrt (drawn as a radical). A kind that
     * is no function gives a FUNCTION head named after the kind.
     */
    public static ExpressionContext create(TokenType kind) {
        switch (kind) {
            case FUN_SIN:
                return new ExpressionContext("sin", "Sin", kind);
            case FUN_ARCSIN:
                return new ExpressionContext("sin\u207b\u00b9", "ArcSin", kind);
            case FUN_COS:
                return new ExpressionContext("cos", "Cos", kind);
            case FUN_ARCCOS:
                return new ExpressionContext("cos\u207b\u00b9", "ArcCos", kind);
            case FUN_TAN:
                return new ExpressionContext("tan", "Tan", kind);
            case FUN_ARCTAN:
                return new ExpressionContext("tan\u207b\u00b9", "ArcTan", kind);
            case FUN_COT:
                return new ExpressionContext("cot", "Cot", kind);
            case FUN_ARCCOT:
                return new ExpressionContext("cot\u207b\u00b9", "ArcCot", kind);
            case FUN_CSC:
                return new ExpressionContext("csc", "Csc", kind);
            case FUN_SEC:
                return new ExpressionContext("sec", "Sec", kind);
            case FUN_ARG:
                return new ExpressionContext("Arg", "Arg", kind);
            case FUN_I_SURD:
                return new ExpressionContext("\u221a", "ISurd", kind);
            case FUN_LOG10:
                return new ExpressionContext("log", "Log10", kind);
            case FUN_SQRT:
                return new ExpressionContext("\u221a", "Sqrt", kind);
            case FUN_ABS:
                return new ExpressionContext("Abs", "Abs", kind);
            case FUN_LOG_N:
                return new ExpressionContext("log", "Log", kind);
            case FUN_POL:
                return new ExpressionContext("Pol", "Pol", kind);
            case FUN_REC:
                return new ExpressionContext("Rec", "Rec", kind);
            case FUN_NUMERIC_DERIVATIVE:
                return new ExpressionContext("d/dx", "NumericDerivative", kind);
            case FUN_DERIVATIVE:
                return new ExpressionContext("d/dx", "D", kind);
            case FUN_DEFINED_INTEGRATE:
                return new ExpressionContext("\u222b", "Integrate", kind);
            case FUN_UNDEFINED_INTEGRATE:
                return new ExpressionContext("\u222b", "UndefinedIntegrate", kind);
            case FUN_SUM:
                return new ExpressionContext("\u2211", "Sum", kind);
            case FUN_PRODUCT:
                return new ExpressionContext("\u220f", "Product", kind);
            case FUN_LIMIT:
                return new ExpressionContext("lim", "LimitAt", kind);
            case FUN_LIST:
            case FUN_MATRIX:
            case FUN_VECTOR:
                return new ExpressionContext("", "List", kind);
            case FUN_MIXED_FRACTION:
                return new ExpressionContext("", "MixedFraction", kind);
            case FUN_SIMPLIFY:
                return new ExpressionContext("Simplify", "Simplify", kind);
            case FUN_FACTOR:
                return new ExpressionContext("Factor", "Factor", kind);
            case FUN_EXPAND_ALL:
                return new ExpressionContext("Expand", "ExpandAll", kind);
            case FUN_SOLVE:
                return new ExpressionContext("Solve", "Solve", kind);
            default:
                return new ExpressionContext(kind.name(), TokenType.FUNCTION);
        }
    }

    /**
     * The hidden list head: the shunting-yard pass puts it under a comma met outside any
     * function, so "1,2" reads as the list {1,2}. It also heads a list written with braces.
     */
    public static ExpressionContext createContext() {
        return create(TokenType.FUN_LIST);
    }

    /**
     * Simplify(...), the context the simplifying evaluator wraps its input in.
     */
    public static ExpressionContext createNumericContext() {
        return create(TokenType.FUN_SIMPLIFY);
    }

    /**
     * Factor(...), the context the factoring evaluator wraps its input in.
     */
    public static ExpressionContext createScientificContext() {
        return create(TokenType.FUN_FACTOR);
    }

    /**
     * ExpandAll(...), the context the expanding evaluator wraps its input in.
     */
    public static ExpressionContext createSimpleContext() {
        return create(TokenType.FUN_EXPAND_ALL);
    }

    /**
     * Rebuilds a function head stored by {@link ExpressionContext#writeInto}. Records of any other
     * token class give null, so the next factory can try them.
     */
    public static Token fromJson(TokenType type, JSONObject json) throws JSONException {
        if (!ExpressionContext.CONTEXT_CLASS.equals(json.optString(Token.TOKEN_CLASS_KEY))) {
            return null;
        }
        ExpressionContext context = new ExpressionContext(json.getString(Token.SYMBOL_KEY), type);
        context.validate(json);
        return context;
    }
}
