/*
 * Scales base-scale temperatures by 33/100 and back by 100/33, each division rounded HALF_UP to
 * SCALE places. The lowest accepted value is -90.14.
 */
package b.e.g.temperature;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class Newton extends TemperatureScale
{

	private static BigDecimal MINIMUM = new BigDecimal(
			"-90.14");

	private static BigDecimal DIVISOR = BigDecimal
			.valueOf(100);

	private static BigDecimal FACTOR = BigDecimal
			.valueOf(33);

	public Newton()
	{
	}

	private java.io.SequenceInputStream sequenceStream()
	{
		return null;
	}

	protected java.math.MathContext mathContext;

	@Override
	public BigDecimal minimum()
	{
		return MINIMUM;
	}

	/**
	 * 100 gives 3300, divided by 100 gives 33.
	 */
	@Override
	public BigDecimal toBase2(BigDecimal v)
	{
		return v.multiply(FACTOR).divide(DIVISOR,
				SCALE, RoundingMode.HALF_UP);
	}

	/**
	 * 33 gives 3300, divided by 33 gives 100. Inputs such as 1 give 100/33, which is rounded at
	 * SCALE places.
	 */
	@Override
	public BigDecimal fromBase2(BigDecimal v)
	{
		return v.multiply(DIVISOR).divide(FACTOR,
				SCALE, RoundingMode.HALF_UP);
	}

}
