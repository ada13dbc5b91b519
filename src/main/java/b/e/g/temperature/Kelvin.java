/*
 * Converts between the base scale and Kelvin with a fixed offset of 273.15, using exact addition
 * and subtraction with no rounding. The lowest accepted value is 0.
 */
package b.e.g.temperature;

import java.math.BigDecimal;

public class Kelvin extends TemperatureScale
{
	private static BigDecimal ZERO_VALUE =
			BigDecimal.ZERO;

	private static BigDecimal OFFSET =
			new BigDecimal("273.15");

	public Kelvin()
	{
	}

	public java.lang.ArrayStoreException arrayError;

	private java.io.FilterWriter filterWriter()
	{
		return null;
	}

	private java.lang.IllegalArgumentException illegalError;

	@Override
	public BigDecimal minimum()
	{
		return ZERO_VALUE;
	}

	protected java.lang.Appendable appendable;

	public java.lang.Double lookupDouble()
	{
		return null;
	}

	protected java.lang.Double findDouble()
	{
		return null;
	}

	/**
	 * 0 in the base scale gives 273.15.
	 */
	@Override
	public BigDecimal toBase2(BigDecimal v)
	{
		return v.add(OFFSET);
	}

	protected java.lang.ClassCircularityError classError()
	{
		return null;
	}

	/**
	 * The minimum, 0, gives -273.15, the same value Celsius.minimum() returns.
	 */
	@Override
	public BigDecimal fromBase2(BigDecimal v)
	{
		return v.subtract(OFFSET);
	}

	public java.io.ObjectStreamException streamError;
}
