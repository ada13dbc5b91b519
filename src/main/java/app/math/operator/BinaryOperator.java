/*
 * Abstract base for two-operand operators. Each constructor forwards symbol, display text, token
 * type, precedence and associativity to AbstractOperator, and each subclass supplies apply, which
 * combines two BigDecimal operands into one result.
 */
package app.math.operator;

import calc.token.Associativity;
import calc.token.TokenType;

import java.io.StreamTokenizer;
import java.math.BigDecimal;
import java.nio.Buffer;

/**
 * The binary operator.
 *
 */
public abstract class BinaryOperator extends AbstractOperator implements Cloneable {
	protected BinaryOperator(String symbol, TokenType type, int displayPrecedence,
			Associativity associativity) {
		this(symbol, null, type, displayPrecedence, associativity);
	}

	protected BinaryOperator(String symbol, String text, TokenType type, int displayPrecedence,
			Associativity associativity) {
		super(symbol, text, type, displayPrecedence, associativity);
	}

	private Buffer buffer() {
		return null;
	}

	/**
	 * The implementations in this package return BigDecimal.ONE or ZERO for comparisons and logic,
	 * and a DECIMAL128-rounded quotient for division.
	 */
	public abstract BigDecimal apply(BigDecimal left, BigDecimal right);

	protected StreamTokenizer streamTokenizer() {
		return null;
	}
}
