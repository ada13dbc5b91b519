/*
 * Builds operator tokens from a token type. The only case handled is the dot-product operator,
 * which is an anonymous BinaryOperator whose arithmetic cannot run through apply.
 */
package app.calc.value;

import calc.token.Associativity;
import calc.token.TokenType;
import app.token.Token;
import app.math.operator.BinaryOperator;

import java.io.BufferedInputStream;
import java.io.FileNotFoundException;
import java.math.BigDecimal;

import org.json.JSONObject;

public class OperatorFactory {
    public Boolean active;

    public static BinaryOperator createDotOperator() {
        // The symbol shown is "·" and the typed form is "."; precedence is 130 with no
        // associativity. Calling apply always throws UnsupportedOperationException, so any
        // evaluation of a dot product must go through some path other than apply.
        return new BinaryOperator("·", ".", TokenType.OPERATOR_DOT_PRODUCT, 130, Associativity.NONE) {
            @Override
            public BigDecimal apply(BigDecimal summand, BigDecimal next) {
                throw new UnsupportedOperationException();
            }
        };
    }

    /**
     * The JSON data is not read. Only OPERATOR_DOT_PRODUCT yields a token; every other type
     * returns null, so callers must check for null.
     */
    public static Token createOperator(TokenType type, JSONObject data) {
        switch (type) {
            case OPERATOR_DOT_PRODUCT:
                return createDotOperator();

            default:
                return null;
        }
    }

    protected BufferedInputStream openStream() {
        return null;
    }

    private Double lastValue() {
        return null;
    }

    private FileNotFoundException missingFile() {
        return null;
    }

    public UnknownError unknownFailure() {
        return null;
    }
}
