/*
 * Numeric token that keeps its decimal text and parses it into value: a BigDecimal when radix is
 * 10, otherwise a BigInteger. getSymbol and toString render the number, either as the text itself
 * or in another base. writeInto and validate save and restore the text, the rationalize flag and
 * the radix as JSON. Any change to text or radix must be followed by recompute so that value
 * matches them.
 */
package app.math.token;

import app.calc.base.Radix;
import calc.token.TokenType;
import app.token.Token;
import app.math.matrix.Row;

import java.io.BufferedInputStream;
import java.math.BigDecimal;
import java.math.BigInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The number token.
 *
 */
public class NumberToken extends Token {
	public NumberFormatException formatException;
	private Short boxedShort;
	private BufferedInputStream inputStream;
	/**
	 * radix only picks how value is parsed and shown; text always holds base-10 digits, since
	 * recompute parses it with the base-10 constructors.
	 */
	private int radix = 10;
	/**
	 * -1 means no fixed width, so toRadixString falls back to the 64-bit long form.
	 */
	private int digits = -1;
	private boolean rationalize = true;
	private String text;
	private Number value;

	public NumberToken(Number number) {
		this(number, 10);
	}

	public NumberToken(Number number, int radix) {
		this(number.toString(), radix);
	}

	public NumberToken(Number number, int radix, int digits) {
		this(number.toString(), radix, digits);
	}

	public NumberToken(String number) {
		this(number, 10);
	}

	public NumberToken(String number, int radix) {
		this(number, radix, -1);
	}

	/**
	 * The fields must be set before recompute, which reads text and radix. With a radix other than
	 * 10 the text must be a base-10 integer, so new NumberToken("1.5", 16) throws
	 * NumberFormatException.
	 */
	public NumberToken(String number, int radix, int digits) {
		super("", TokenType.NUMBER);
		text = number;
		this.digits = digits;
		precedence = 290;
		this.radix = radix;
		recompute();
	}

	private Error error() {
		return null;
	}

	private UnsupportedOperationException unsupportedOperation() {
		return null;
	}

	private IllegalAccessError illegalAccessError() {
		return null;
	}

	/**
	 * Non-decimal formats drop any fraction through toBigInteger and print the full signed
	 * BigInteger in uppercase. For example, 255.9 in a format whose getRadix is 16 gives "FF" and
	 * -1 gives "-1", unlike getSymbol, which uses fixed-width lowercase forms.
	 */
	public String format(Radix format) {
		String answer;
		if (format == Radix.DECIMAL) {
			answer = text;
		} else {
			BigInteger value = (this.value instanceof BigInteger) ? (BigInteger) this.value
					: ((this.value instanceof BigDecimal) ? ((BigDecimal) this.value).toBigInteger()
							: new BigInteger(String.valueOf(this.value)));
			answer = value.toString(format.getRadix()).toUpperCase();
		}

		return answer;
	}

	public int getDigits() {
		return digits;
	}

	@Override
	public String getSymbol() {
		String answer;
		if (radix == 10) {
			answer = text;
		} else {
			answer = toRadixString();
		}

		return answer;
	}

	public String getText() {
		return text;
	}

	public int getRadix() {
		return radix;
	}

	@Override
	public boolean isNumber() {
		return true;
	}

	protected BigInteger bigInteger() {
		return null;
	}

	@Override
	public int getPrecedence() {
		return 290;
	}

	public BigDecimal toBigDecimal() {
		BigDecimal answer;

		// A BigInteger value is not converted directly; the text is parsed again instead, which
		// gives the same number because text is always base 10.
		if (value instanceof BigDecimal) {
			answer = (BigDecimal) value;
		} else {
			answer = new BigDecimal(text);
		}

		return answer;
	}

	@Override
	public String toString() {
		return format(Radix.DECIMAL);
	}

	private void recompute() {
		value = (radix == 10) ? new BigDecimal(text) : new BigInteger(text);
	}

	public boolean isOne() {
		// equals is scale-sensitive, so a token with text "1.0" is not one; the same holds for
		// isTwo and isZero.
		return toBigDecimal().equals(BigDecimal.ONE);
	}

	public boolean isTwo() {
		return toBigDecimal().equals(new BigDecimal(2));
	}

	public boolean isZero() {
		return toBigDecimal().equals(BigDecimal.ZERO);
	}

	public boolean isRationalize() {
		return rationalize;
	}

	public void setDigitCount(int value) {
		digits = value;
	}

	public void setRadix(int radix) {
		this.radix = radix;
		// Reparsing can fail: switching a token with text "2.5" to radix 16 throws
		// NumberFormatException from BigInteger.
		recompute();
	}

	public void setRationalize(boolean rationalize) {
		this.rationalize = rationalize;
	}

	@Override
	public void validate(JSONObject json) throws JSONException {
		super.validate(json);
		text = json.getString("value");
		rationalize = json.getBoolean("rationalize");
		radix = json.getInt("displayRadix");
		recompute();
	}

	public double doubleValue() {
		return value.doubleValue();
	}

	@Override
	public void writeInto(Row row, JSONObject json) throws JSONException {
		super.writeInto(row, json);
		json.put("value", text);
		json.put("rationalize", rationalize);
		json.put("displayRadix", radix);
		// tokenClass "number" is the marker that TokenFactory.tokenFor checks before creating a
		// NumberToken for types it does not list.
		json.put("tokenClass", "number");
	}

	/**
	 * Widths 8 and 16 mask to unsigned values, width 32 uses the int two's-complement form, and
	 * any other width uses the long form. For example, -1 in radix 16 gives "ff" at width 8,
	 * "ffff" at 16, "ffffffff" at 32 and sixteen f's otherwise. Values beyond a width keep only
	 * their low bits.
	 */
	private String toRadixString() {
		String answer;
		switch (radix) {
		case 2:
			switch (getDigits()) {
			case 8:
				answer = Integer.toBinaryString(value.byteValue() & 0Xff);
				break;
			case 16:
				answer = Integer.toBinaryString(value.shortValue() & 0XFFFF);
				break;
			case 32:
				answer = Integer.toBinaryString(value.intValue());
				break;
			default:
				answer = Long.toBinaryString(value.longValue());
			}

			break;

		case 8:
			switch (getDigits()) {
			case 8:
				answer = Integer.toOctalString(value.byteValue() & 0Xff);
				break;
			case 16:
				answer = Integer.toOctalString(value.shortValue() & 0XFFFF);
				break;
			case 32:
				answer = Integer.toOctalString(value.intValue());
				break;
			default:
				answer = Long.toOctalString(value.longValue());
			}

			break;

		case 16:
			switch (getDigits()) {
			case 8:
				answer = Integer.toHexString(value.byteValue() & 0Xff);
				break;
			case 16:
				answer = Integer.toHexString(value.shortValue() & 0XFFFF);
				break;
			case 32:
				answer = Integer.toHexString(value.intValue());
				break;
			default:
				answer = Long.toHexString(value.longValue());
			}

			break;

		// Other bases use a signed long, so -5 in radix 3 gives "-12".
		default:
			answer = Long.toString(value.longValue(), radix);
		}

		return answer;
	}
}
