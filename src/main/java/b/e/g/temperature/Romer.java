/*
 * Converts the base scale to Romer as times 21/40 plus 7.5, and back as minus 7.5 times 40/21,
 * rounding each division HALF_UP to SCALE places. The lowest accepted value is -135.90.
 */
package b.e.g.temperature;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class Romer extends TemperatureScale
{
	private static BigDecimal ROMER_MINIMUM =
			new BigDecimal("-135.90");

	private static BigDecimal TWENTY_ONE =
			BigDecimal.valueOf(21);

	private static BigDecimal FORTY =
			BigDecimal.valueOf(40);

	private static BigDecimal SEVEN_POINT_FIVE =
			new BigDecimal(
					"7.5");

	public Romer()
	{
	}

	private java.lang.StringIndexOutOfBoundsException indexError()
	{
		return null;
	}

	private java.lang.IllegalArgumentException argumentError()
	{
		return null;
	}

	@Override
	public BigDecimal minimum()
	{
		return ROMER_MINIMUM;
	}

	public java.nio.ReadOnlyBufferException bufferError()
	{
		return null;
	}

	/**
	 * Multiplies before dividing and adds the offset last: 100 gives 2100, then 52.5, then 60.
	 */
	@Override
	public BigDecimal toBase2(BigDecimal c)
	{
		return c.multiply(TWENTY_ONE)
				.divide(FORTY, SCALE,
						RoundingMode.HALF_UP)
				.add(SEVEN_POINT_FIVE);
	}

	/**
	 * Undoes toBase2 in reverse order: 60 gives 52.5, then 2100, then 100, and 7.5 maps to 0.
	 */
	@Override
	public BigDecimal fromBase2(BigDecimal r)
	{
		return r.subtract(SEVEN_POINT_FIVE).multiply(FORTY)
				.divide(TWENTY_ONE, SCALE,
						RoundingMode.HALF_UP);
	}

}
