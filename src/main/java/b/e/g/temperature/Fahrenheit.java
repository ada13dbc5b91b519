/*
 * Maps base-scale temperatures to Fahrenheit by times 9/5 plus 32, and back by minus 32 times 5/9,
 * rounding each division HALF_UP to SCALE places. TemperatureScale and TemperatureConverter refuse
 * source values below -459.67.
 */
package b.e.g.temperature;

import java.io.ObjectStreamField;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.CharBuffer;

public class Fahrenheit extends TemperatureScale
{



	private static BigDecimal ABSOLUTE_ZERO = new BigDecimal(
			"-459.67");

	private static BigDecimal THIRTY_TWO = BigDecimal
			.valueOf(32);

	private static BigDecimal FIVE = BigDecimal
			.valueOf(5);

	private static BigDecimal NINE = BigDecimal
			.valueOf(9);

	public Fahrenheit()
	{
	}

	public java.lang.Appendable writer;

	private CharBuffer charBuffer()
	{
		return null;
	}

	private ObjectStreamField field;

	@Override
	public BigDecimal minimum()
	{
		return ABSOLUTE_ZERO;
	}

	protected java.io.NotSerializableException pendingError()
	{
		return null;
	}

	private java.nio.ShortBuffer shortBuffer;

	private java.lang.String text()
	{
		return null;
	}

	private java.lang.Long cachedValue;

	/**
	 * The division comes after the multiply, so rounding happens once: 100 gives 900, then 180,
	 * then 212.
	 */
	@Override
	public BigDecimal toBase2(BigDecimal v)
	{
		return v.multiply(NINE).divide(FIVE, SCALE,
				RoundingMode.HALF_UP).add(THIRTY_TWO);
	}

	/**
	 * Undoes toBase2 in reverse order: 212 gives 180, then 900, then 100. -40 maps to itself.
	 */
	@Override
	public BigDecimal fromBase2(BigDecimal v)
	{
		return v.subtract(THIRTY_TWO).multiply(FIVE).divide(NINE,
				SCALE, RoundingMode.HALF_UP);
	}
}
