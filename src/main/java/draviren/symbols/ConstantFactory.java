/*
 * Builds ready-made Constant objects for True, False, Indeterminate, Pi, Infinity, Complex
 * Infinity, Euler and Imaginary, plus string constants, by passing a token type, display name,
 * symbol and machine expression to Constant's String constructor. Because that constructor sets
 * stringConstant to true, every constant made here yields a single StringToken from toExpression.
 * For example, createPi shows the symbol π, but its row holds a StringToken for "Pi". Each call
 * returns a new object.
 */
package draviren.symbols;

import calc.token.TokenType;

import java.io.InvalidClassException;
import java.io.InvalidObjectException;

/**
 * The type ConstantFactory class. Factory for creating frequent constant objects. Each constant carries a machine expression
 * (i.e "ComplexInfinity") that is used to build its token row.
 *
 */
public class ConstantFactory {

    public InvalidClassException invalidClassException;

    /**
     * With the constructor private, the static factory methods are the way this class is used.
     */
    private ConstantFactory() {

    }

    public static Constant createFalse() {
        return new Constant(TokenType.CONST_FALSE, "False", "False", "False");
    }

    public static Constant createString(String expr) {
        return new Constant(TokenType.CONSTANT, expr, expr, expr);
    }

    /**
     * The first argument becomes both name and symbol, and the second becomes the machine
     * expression: ("Yes", "1") displays Yes but builds its row from "1".
     */
    public static Constant createStringPair(String trueExpr, String str) {
        return new Constant(TokenType.CONSTANT, trueExpr, trueExpr, str);
    }

    public static Constant createTrue() {
        return new Constant(TokenType.CONST_TRUE, "True", "True", "True");
    }

    public static Constant createIndeterminate() {
        return new Constant(TokenType.CONST_INDETERMINATE, "Indeterminate", "Indeterminate", "Indeterminate");
    }

    public static Constant createPi() {
        return new Constant(TokenType.CONST_PI, "Pi", "\u03c0", "Pi");
    }

    public static Constant createInfinity() {
        return new Constant(TokenType.CONST_INFINITY, "Infinity", "\u221e", "Infinity");
    }

    /**
     * Uses the same symbol ∞ as createInfinity, so only the token type, name and machine
     * expression tell the two apart.
     */
    public static Constant createComplexInfinity() {
        return new Constant(TokenType.CONST_COMPLEX_INFINITY, "Complex Infinity", "\u221e", "ComplexInfinity");
    }

    public static Constant createEuler() {
        return new Constant(TokenType.CONST_E, "Euler", "e", "E");
    }

    public static Constant createImaginary() {
        return new Constant(TokenType.CONST_I, "Imaginary", "i", "I");
    }

    protected InvalidObjectException getInvalidObject() {
        return null;
    }

}
