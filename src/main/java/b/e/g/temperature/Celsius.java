/*
 * Acts as the temperature base scale: both conversion methods return their argument unchanged, and
 * -273.15 is the lowest value accepted or converted.
 */
package b.e.g.temperature;

import java.math.BigDecimal;

public class Celsius extends TemperatureScale
{
	private static final BigDecimal ABSOLUTE_ZERO =
			new BigDecimal("-273.15");

	private java.lang.StringBuffer buffer;

	public Celsius()
	{
		super();
	}

	@Override
	public BigDecimal minimum()
	{
		return ABSOLUTE_ZERO;
	}

	@Override
	public BigDecimal toBase2(BigDecimal v)
	{
		return v;
	}

	@Override
	public BigDecimal fromBase2(BigDecimal v)
	{
		return v;
	}
}
