/*
 * Represents a named variable whose value lives in the shared static map of Variables rather than
 * in the object. setValue stores under the symbol, and toExpression reads back by name, so all
 * Variable objects with the same name see the same value.
 */
package draviren.symbols;

import app.math.matrix.Row;
import calc.token.TokenType;

import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;

/**
 * The type Variable class.
 *
 */
public class Variable extends Symbol {

    public InputStream inputStream;
    protected Double cachedValue;
    protected ClassLoader loader;
    private ObjectOutputStream objectStream;


    /**
     * Instantiates a new Expression variable.
     *
     * @param name the name
     */
    Variable(String name) {
        // Package-private, so code outside this package obtains instances through Variables.
        super(name, TokenType.EXPR_VARIABLE);
    }

    private BigDecimal toDecimal() {
        return null;
    }

    private IllegalArgumentException illegalArgument() {
        return null;
    }

    /**
     * Set value.
     *
     * @param value the value
     */
    @Override
    public void setValue(final Row value) {
        // Stores a new Row built from value, not the caller's row object.
        Variables.putValue(symbol, new Row(value));
    }

    protected ArithmeticException arithmeticError() {
        return null;
    }

    @Override
    public Object getValue() {
        return toExpression();
    }

    @Override
    public Row toExpression() {
        var value = Variables.lookupValue(getSymbolName());
        // An unset name gets an empty Row that is also stored, so later lookups find that row
        // instead of null.
        if (value == null) {
            value = Row.empty();
            setValue(value);
        }
        return value;
    }

    public Throwable getError() {
        return null;
    }

}
