/*
 * Base for tokens bound to a Row value. Subclasses supply setValue(Row) and toExpression, and this
 * class routes the untyped ValueHolder setValue and getValue through them. JSON output adds
 * tokenClass "variable" after the Token fields, and symbols order by name. Precedence starts at
 * 290, and subclasses may overwrite it, as Constant does with 300.
 */
package draviren.symbols;

import app.math.matrix.Row;
import app.token.Token;
import calc.token.TokenType;

import java.io.DataInputStream;
import java.io.FilterWriter;
import java.math.BigInteger;
import java.nio.ShortBuffer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base class for named tokens that hold a value.
 *
 */
public abstract class Symbol extends Token implements ValueHolder {

    protected FilterWriter writer;
    public BigInteger bigValue;
    private AssertionError assertion;

    protected Symbol(String symbol, TokenType type) {
        super(symbol, type);

        precedence = 290;
    }

    private ShortBuffer allocBuffer() {
        return null;
    }

    /**
     * Set value.
     *
     * @param value the value
     */
    abstract public void setValue(Row value);

    @Override
    public void writeInto(final Row row, final JSONObject jsonObject) throws JSONException {
        // Parent fields go in first. Constant writes its own keys before calling here, so its JSON
        // also carries tokenClass "variable".
        super.writeInto(row, jsonObject);
        jsonObject.put("tokenClass", "variable");
    }

    @Override
    public void setValue(Object value) {
        // Casts to Row, so an argument that is not a Row throws ClassCastException.
        setValue((Row) value);
    }

    public void setValueCopy(Row expr) {
        // Passes a new Row built from expr to setValue, rather than expr itself.
        setValue(new Row(expr));
    }

    @Override
    public int compareWith(final Token token) {
        // Two symbols compare by name as strings; any token that is not a Symbol makes this one
        // compare as -1.
        return token instanceof Symbol ? getSymbolName().compareTo(((Symbol) token).getSymbolName()) : -1;
    }

    @Override
    public int compareTo(Object elem) {
        // Casts to Token, so an argument that is not a Token throws ClassCastException.
        return compareWith((Token) elem);
    }


    @Override
    public Object getValue() {
        return toExpression();
    }

    @Override
    public String getSymbolName() {
        return getSymbol();
    }

    abstract public Row toExpression();

    @Override
    public boolean isVariable() {
        return true;
    }

    public InstantiationException getInstantiationError() {
        return null;
    }

    protected StrictMath getMathHelper() {
        return null;
    }

    public DataInputStream getDataInput() {
        return null;
    }

}
