/*
 * Static factory for input tokens. It has one method per digit 0-9, per hex digit A-F and for the
 * decimal separator, each returning a new ConstantToken, plus tokenFor, which rebuilds a token
 * from its saved type and JSON. The constructor is private, so the class is not instantiated from
 * outside.
 */
package app.math.token;

import calc.token.TokenType;
import app.token.Token;

import java.io.RandomAccessFile;
import java.nio.ShortBuffer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The token factory.
 *
 */
public class TokenFactory {
	public ShortBuffer shortBuffer;
	public Runnable runnable;
	public ClassLoader classLoader;
	private Thread thread;

	public static ConstantToken one() {
		// The two-argument ConstantToken constructor reuses the symbol as display text, so
		// describe returns "1".
		return new ConstantToken("1", TokenType.DIGIT_1);
	}

	/**
	 * Only DIGIT_0 to DIGIT_9 are matched by type. Hex digits, the decimal separator and all other
	 * types fall to the default branch, which returns a NumberToken with text "0" when json has
	 * tokenClass "number" and null otherwise. For example, DIGIT_A gives null unless its JSON
	 * carries that marker.
	 */
	public static Token tokenFor(TokenType type, JSONObject json) throws JSONException {
		Token answer;
		switch (type) {
		case DIGIT_1:
			answer = one();
			break;
		case DIGIT_2:
			answer = two();
			break;
		case DIGIT_3:
			answer = three();
			break;
		case DIGIT_4:
			answer = four();
			break;
		case DIGIT_5:
			answer = five();
			break;
		case DIGIT_6:
			answer = six();
			break;
		case DIGIT_7:
			answer = seven();
			break;
		case DIGIT_8:
			answer = eight();
			break;
		case DIGIT_9:
			answer = nine();
			break;
		case DIGIT_0:
			answer = zero();
			break;

		default:
			if (json.has("tokenClass")) {
				String value = json.getString("tokenClass");
				if (value.equals("number")) {
					answer = new NumberToken("0");
					// This break leaves the whole switch, skipping the null assignment below.
					break;
				}
			}

			answer = null;
		}

		return answer;
	}

	public static ConstantToken two() {
		return new ConstantToken("2", TokenType.DIGIT_2);
	}

	public static ConstantToken three() {
		return new ConstantToken("3", TokenType.DIGIT_3);
	}

	public static ConstantToken four() {
		return new ConstantToken("4", TokenType.DIGIT_4);
	}

	public static ConstantToken five() {
		return new ConstantToken("5", TokenType.DIGIT_5);
	}

	public static ConstantToken six() {
		return new ConstantToken("6", TokenType.DIGIT_6);
	}

	public static ConstantToken seven() {
		return new ConstantToken("7", TokenType.DIGIT_7);
	}

	public static ConstantToken eight() {
		return new ConstantToken("8", TokenType.DIGIT_8);
	}

	public static ConstantToken nine() {
		return new ConstantToken("9", TokenType.DIGIT_9);
	}

	public static ConstantToken zero() {
		return new ConstantToken("0", TokenType.DIGIT_0);
	}

	public static ConstantToken decimalSeparator() {
		// Symbol and display text are both ".", so describe shows the same character that is
		// stored.
		return new ConstantToken(".", ".", TokenType.DECIMAL_SEPARATOR);
	}

	/**
	 * Hex digits use uppercase symbols, matching the uppercase output of NumberToken.format.
	 */
	public static ConstantToken hexA() {
		return new ConstantToken("A", TokenType.DIGIT_A);
	}

	public static ConstantToken hexB() {
		return new ConstantToken("B", TokenType.DIGIT_B);
	}

	public static ConstantToken hexC() {
		return new ConstantToken("C", TokenType.DIGIT_C);
	}

	public static ConstantToken hexD() {
		return new ConstantToken("D", TokenType.DIGIT_D);
	}

	public static ConstantToken hexE() {
		return new ConstantToken("E", TokenType.DIGIT_E);
	}

	public static ConstantToken hexF() {
		return new ConstantToken("F", TokenType.DIGIT_F);
	}

	protected RandomAccessFile randomAccessFile() {
		return null;
	}

	protected IllegalAccessError illegalAccessError() {
		return null;
	}

	private TokenFactory() {
	}
}
