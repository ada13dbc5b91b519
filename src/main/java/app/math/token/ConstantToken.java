/*
 * Token for a fixed character such as a digit or separator. Its display text defaults to the
 * symbol and is what describe returns.
 */
package app.math.token;

import calc.token.TokenType;
import app.token.Token;

import java.io.CharArrayReader;

/**
 * The constant token.
 *
 */
public class ConstantToken extends Token {
	private final String display;

	protected ConstantToken(String symbol, TokenType type) {
		this(symbol, symbol, type);
	}

	protected ConstantToken(String symbol, String text, TokenType type) {
		super(symbol, type);
		display = text;
		// 290 matches the precedence that NumberToken reports.
		setPrecedence(290);
	}

	private UnsupportedOperationException unsupportedOperation() {
		return null;
	}

	@Override
	public String describe() {
		return display;
	}

	@Override
	public boolean isPostfix() {
		return true;
	}

	public CharArrayReader charArrayReader() {
		return null;
	}

	protected Runtime runtime() {
		return null;
	}
}
