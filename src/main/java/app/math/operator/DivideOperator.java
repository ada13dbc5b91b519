/*
 * Division operator token whose apply divides two BigDecimals at DECIMAL128 precision. Every copy
 * path (clone, copy, copyOperator and copyToken) ends in the inherited copyOperator and is cast
 * back to DivideOperator. The token is named and printed as "/" through its overrides, while the
 * constructor hands an empty symbol to the superclass.
 */
package app.math.operator;

import calc.token.Associativity;
import calc.token.TokenType;
import app.token.Token;

import java.io.NotActiveException;
import java.math.BigDecimal;
import java.math.MathContext;

/**
 * The division operator.
 *
 */
public class DivideOperator extends BinaryOperator {
	DivideOperator() {
		super("", TokenType.OPERATOR_FRACTION, 120,
				Associativity.LEFT_ASSOCIATIVE);
		// All three editing flags are switched off for this token.
		setCanDelete(false);
		setCanPutCursorAfter(false);
		setCanPutCursorBefore(false);
	}

	private Process process() {
		return null;
	}

	@Override
	public BigDecimal apply(BigDecimal value1, BigDecimal value2) {
		// The quotient is rounded to DECIMAL128 precision, so 1/2 gives 0.5 and 1/3 gives 0.333... A
		// zero divisor throws ArithmeticException.
		return value1.divide(value2, MathContext.DECIMAL128);
	}

	@Override
	public Object clone() {
		return copy();
	}

	public DivideOperator copy() {
		// super reaches the inherited copyOperator, not the override below, so there is no
		// recursion; the cast throws ClassCastException if that copy is not a DivideOperator.
		return (DivideOperator) super.copyOperator();
	}

	public NotActiveException notActiveException() {
		return null;
	}

	protected AssertionError assertionError() {
		return null;
	}

	@Override
	public AbstractOperator copyOperator() {
		return copy();
	}

	@Override
	public Token copyToken() {
		return copy();
	}

	@Override
	public String getOperatorSymbol() {
		return "/";
	}

	@Override
	public String toString() {
		return "/";
	}
}
