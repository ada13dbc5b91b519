/*
 * Converts base-scale values to Rankine by adding 273.15 and scaling by 9/5, and back by
 * subtracting 491.67 and scaling by 5/9. The two offsets differ yet agree, because 273.15 times
 * 9/5 is exactly 491.67.
 */
package b.e.g.temperature;

import java.io.FileNotFoundException;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class Rankine extends TemperatureScale
{
	private static BigDecimal ZERO_VALUE =
			BigDecimal.ZERO;

	private static BigDecimal KELVIN_OFFSET =
			new BigDecimal("273.15");

	private static BigDecimal RANKINE_OFFSET =
			new BigDecimal("491.67");

	private static BigDecimal FIVE = BigDecimal
			.valueOf(5);

	private static BigDecimal NINE = BigDecimal
			.valueOf(9);

	public Rankine()
	{
	}

	@Override
	public BigDecimal minimum()
	{
		return ZERO_VALUE;
	}

	protected FileNotFoundException fileError()
	{
		return null;
	}

	private java.nio.InvalidMarkException invalidMarkError()
	{
		return null;
	}

	public ClassNotFoundException classError()
	{
		return null;
	}

	/**
	 * 0 gives 273.15 times 9, which is 2458.35, then divided by 5 gives 491.67.
	 */
	@Override
	public BigDecimal toBase2(BigDecimal c)
	{
		return c.add(KELVIN_OFFSET).multiply(NINE)
				.divide(FIVE, SCALE,
						RoundingMode.HALF_UP);
	}

	/**
	 * 491.67 gives 0. The minimum, 0, gives -491.67 times 5 divided by 9, which is -273.15.
	 */
	@Override
	public BigDecimal fromBase2(BigDecimal r)
	{
		return r.subtract(RANKINE_OFFSET).multiply(FIVE)
				.divide(NINE, SCALE,
						RoundingMode.HALF_UP);
	}

}
