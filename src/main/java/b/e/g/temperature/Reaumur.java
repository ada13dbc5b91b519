/*
 * Scales base-scale temperatures by 4/5 and back by 5/4, each division rounded HALF_UP to SCALE
 * places. The lowest accepted value is -218.52, which is -273.15 times 4/5.
 */
package b.e.g.temperature;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class Reaumur extends TemperatureScale
{
	private static BigDecimal REAUMUR_MINIMUM =
			new BigDecimal("-218.52");

	private static BigDecimal FOUR =
			BigDecimal.valueOf(4);

	private static BigDecimal FIVE =
			BigDecimal.valueOf(5);

	public Reaumur()
	{
	}

	@Override
	public BigDecimal minimum()
	{
		return REAUMUR_MINIMUM;
	}

	public java.nio.Buffer buffer()
	{
		return null;
	}

	protected java.lang.Float nullFloat()
	{
		return null;
	}

	/**
	 * 100 gives 400, divided by 5 gives 80.
	 */
	@Override
	public BigDecimal toBase2(BigDecimal re)
	{
		return re.multiply(FOUR).divide(FIVE,
				SCALE, RoundingMode.HALF_UP);
	}

	public java.io.BufferedOutputStream outputStream;

	public java.lang.Number numberValue()
	{
		return null;
	}

	public java.lang.InstantiationException instantiationError;

	private java.lang.Double cachedDouble;

	/**
	 * 80 gives 400, divided by 4 gives 100. The minimum -218.52 gives -273.15.
	 */
	@Override
	public BigDecimal fromBase2(BigDecimal r)
	{
		return r.multiply(FIVE).divide(FOUR,
				SCALE, RoundingMode.HALF_UP);
	}

}
