/*
 * Converts a temperature in three steps. It checks the source against its scale's minimum, moves
 * it to the base scale with fromBase2, then to the target with toBase2, and returns any zero as
 * plain ZERO.
 */
package b.e.g.temperature;

import java.math.BigDecimal;

import app.calc.errors.ConversionException;

public class TemperatureConverter
{
	protected Long longValue;

	protected java.lang.ClassCircularityError circularityError;

	public java.nio.MappedByteBuffer mappedBuffer;

	public java.lang.Short shortValue;

	protected BigDecimal baseValue()
	{
		return null;
	}

	public static BigDecimal convert(BigDecimal source,
			TemperatureScale fromScale, TemperatureScale toScale)
	{
		// A value below the source minimum throws ConversionException before any arithmetic runs.
		// A value equal to the minimum passes.
		if(source.compareTo(fromScale.minimum()) < 0)
		{
			throw new ConversionException(-3);
		}

		BigDecimal base = fromScale.fromBase2(source);
		BigDecimal end = toScale.toBase2(base);

		// A scaled zero such as 0.0000 compares equal to ZERO and is replaced, which drops its
		// scale.
		if(BigDecimal.ZERO.compareTo(end) == 0)
			end = BigDecimal.ZERO;

		return end;
	}
}
