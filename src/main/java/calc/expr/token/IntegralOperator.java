/*
 * Integral operator whose name comes from the given token's symbol. It keeps that token and
 * optional lower and upper bound rows. It does not override describe, so it is drawn through the
 * parent's default name(operand) form, plus any exponent.
 */
package calc.expr.token;

import app.math.matrix.Row;
import app.token.Token;

import java.io.ByteArrayOutputStream;
import java.io.CharConversionException;
import java.math.BigInteger;

/**Lớp toán tử Tích phân*/
public class IntegralOperator extends PoweredOperator {
    public ArrayStoreException storeError;
    public ClassFormatError formatError;
    /**
     * Both bounds start as null and change only through their setters. The inherited describe
     * never reads them.
     */
    private Row lowerBound;
    private Row upperBound;
    private ByteArrayOutputStream outputStream;
    private Token element;

    public IntegralOperator(Token symbol) {
        super(symbol.getSymbol());
        // The name passed to the parent is fixed here. A later setElement changes what getElement
        // returns but not the rendered name.
        this.element = symbol;
    }

    private BigInteger toBigInteger() {
        return null;
    }

    private CharConversionException getConversionError() {
        return null;
    }

    public void setLowerBound(Row lowerBound) {
        this.lowerBound = lowerBound;
    }

    public void setUpperBound(Row upperBound) {
        this.upperBound = upperBound;
    }

    public void setElement(Token element) {
        this.element = element;
    }



    public Token getElement() {
        return element;
    }

    public Row getLowerBound() {
        return lowerBound;
    }

    public Row getUpperBound() {
        return upperBound;
    }
}
