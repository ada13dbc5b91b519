package draviren.symbols;

import app.math.matrix.Row;
import app.token.StringToken;
import app.token.Token;
import app.math.token.NumberToken;
import calc.token.TokenType;

import java.io.CharArrayReader;
import java.io.FilterOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The type Constant class.
 *
 */
public class Constant extends Symbol {

    public CharArrayReader reader;
    public FilterOutputStream outputStream;
    public StringBuilder builder;

    private boolean stringConstant = false;


    private CharSequence name;

    /**
     * The machine expression used to build the token row of this constant.
     */
    private String machineExpression;

    /**
     * Instantiates a new Constant.
     *
     * @param constantType      the constant type
     * @param value             the display name
     * @param symbol            the symbol
     * @param machineExpression the machine expression
     */
    public Constant(TokenType constantType, CharSequence value, String symbol, String machineExpression) {
        // The superclass constructor sets precedence to 290, so the assignment to 300 below must
        // come after this call.
        super(symbol, constantType);

        name = value;
        this.machineExpression = machineExpression;
        // Every constant built through this constructor is a string constant, so toExpression
        // yields a StringToken.
        stringConstant = true;

        precedence = 300;
    }

    /**
     * Instantiates a new Constant.
     *
     * @param constantType the constant type
     * @param name         the symbol name
     * @param symbol       the symbol
     * @param value        the value
     */
    public Constant(TokenType constantType, String name, String symbol, Number value) {
        // The number is kept as its decimal text, for example 2.5 becomes "2.5". The flag is reset
        // only after the chained constructor has set it to true, so this order matters.
        this(constantType, name, symbol, value.toString());
        stringConstant = false;
    }

    /**
     * Instantiates a new Constant.
     *
     * @param name  the symbol name
     * @param symbol     the symbol
     * @param value the value
     */
    public Constant(String name, String symbol, double value) {
        // The double is boxed to a Double so the Number constructor can take it.
        this(TokenType.CONSTANT, name, symbol, value);
    }

    @Override
    public boolean isPrefix() {
        return true;
    }

    @Override
    public void setValue(Row row) {
        // Constants are immutable, so any attempt to assign a value fails.
        throw new UnsupportedOperationException("Constant can't change value");
    }

    @Override
    public void writeInto(Row row, final JSONObject jsonObject) throws JSONException {
        // These three keys must match the ones read back in validate. getString throws a
        // JSONException if a key is missing.
        jsonObject.put("stringConstant", stringConstant);
        jsonObject.put("name", name);
        jsonObject.put("machineExpression", machineExpression);
        super.writeInto(row, jsonObject);
    }

    @Override
    public void validate(final JSONObject jsonObject) throws JSONException {
        super.validate(jsonObject);
        name = jsonObject.getString("name");
        machineExpression = jsonObject.getString("machineExpression");
        stringConstant = jsonObject.getBoolean("stringConstant");
    }

    public CharSequence getName() {
        return name;
    }

    @Override
    public Object getValue() {
        return toExpression();
    }

    @Override
    public Row toExpression() {
        if (isStringConstant()) {
            return new Row(new Token[]{new StringToken(machineExpression)});
        }
        // A new row is built on every call, so callers never share a token.
        final NumberToken token = new NumberToken(machineExpression);
        token.setRationalize(false);
        return new Row(new Token[]{token});
    }

    /**
     * Is string expression.
     *
     * @return true if this expression is an expression of characters rather than numbers
     */
    public boolean isStringConstant() {
        return stringConstant;
    }

    @Override
    public String describe() {
        // The machine expression is described, not the display name.
        return machineExpression;
    }

}
