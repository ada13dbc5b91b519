package app.core.token.context;

import app.math.matrix.Row;
import app.token.Token;
import calc.token.Associativity;
import calc.token.TokenType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A function head in a token row, such as sin, √, Det or RotateLeft. It is followed in the row by
 * an opening bracket, its arguments separated by commas, and the closing bracket. The shunting-yard
 * pass treats it as a variadic prefix token: every comma met under it calls
 * {@link #markFunctionEnd()}, an empty pair of brackets calls {@link #flush()}, and the token is
 * written to the postfix output after its last argument, with {@link #getArity()} telling how many
 * arguments it takes. The display label (the symbol) and the engine name can differ, for example
 * "P" shows and "CDFNormalDistP" is evaluated.
 */
public class ExpressionContext extends Token {
    /**
     * Key under which {@link #writeInto} marks a stored context, so that
     * {@link ContextFactory#fromJson} recognises it.
     */
    static final String CONTEXT_CLASS = "context";
    private static final String NAME_KEY = "name";

    /**
     * The function name the engine evaluates.
     */
    private String name;

    /**
     * A function whose label and engine name are both name, of kind FUNCTION.
     */
    public ExpressionContext(String name) {
        this(name, TokenType.FUNCTION);
    }

    /**
     * A function whose label and engine name are both name, of the given kind.
     */
    public ExpressionContext(String name, TokenType kind) {
        this(name, name, kind);
    }

    /**
     * A function shown as label and evaluated as name. It starts with one argument and binds like
     * an operand (precedence 290), so "sin 30 + 1" reads as sin(30) + 1.
     */
    public ExpressionContext(String label, String name, TokenType kind) {
        super(label, kind);
        this.name = name;
        this.associativity = Associativity.PREFIX;
        this.precedence = 290;
        setArity(1);
    }

    /**
     * The function name the engine evaluates.
     */
    public String getName() {
        return name;
    }

    /**
     * Always true: the number of arguments is counted while the row is read.
     */
    @Override
    public boolean isVariadic() {
        return true;
    }

    /**
     * Called for an empty argument list, as in f(): the function takes no argument.
     */
    public void flush() {
        setArity(0);
    }

    /**
     * Called for each comma between the arguments: one more argument follows.
     */
    public void markFunctionEnd() {
        setArity(getArity() + 1);
    }

    /**
     * The engine name, which is what text output of a row shows for a function.
     */
    @Override
    public String toString() {
        return name;
    }

    /**
     * Stores the label, kind and engine name; the argument count is not stored, since it is
     * counted again on every evaluation.
     */
    @Override
    public void writeInto(Row row, JSONObject json) throws JSONException {
        super.writeInto(row, json);
        json.put(TOKEN_CLASS_KEY, CONTEXT_CLASS);
        json.put(NAME_KEY, name);
    }

    /**
     * Reads back what writeInto stored. A record without a name takes the label as name.
     */
    @Override
    public void validate(JSONObject json) throws JSONException {
        super.validate(json);
        name = json.optString(NAME_KEY, getSymbol());
    }
}
