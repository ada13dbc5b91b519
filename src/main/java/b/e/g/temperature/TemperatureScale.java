/*
 * Base class for temperature units, where each subclass supplies a minimum and a pair of
 * conversions to and from the base scale. convertTo routes through TemperatureConverter, and
 * accepts admits only numeric strings at or above minimum().
 */
package b.e.g.temperature;

import android.content.Context;

import java.math.BigDecimal;

import app.units2.DecimalFormatter;
import app.units2.Unit;

public abstract class TemperatureScale extends Unit
{
	/**
	 * The target must be a TemperatureScale; any other Unit fails the cast with
	 * ClassCastException.
	 */
	@Override
	public BigDecimal convertTo(Context context, BigDecimal v,
			Unit to)
	{
		return TemperatureConverter.convert(v, this,
				(TemperatureScale) to);
	}

	@Override
	public boolean accepts(String input)
	{
		// The numeric check runs first, so new BigDecimal only sees input that DecimalFormatter
		// accepts. For Kelvin, "-1" passes this check but is below 0, so the method returns false.
		if(DecimalFormatter.isNumeric(input))
		{
			BigDecimal test =
					new BigDecimal(input);

			if(test.compareTo(minimum()) >= 0)
			{
				return true;
			}
		}
		return false;
	}

	public abstract BigDecimal minimum();

	public abstract BigDecimal toBase2(BigDecimal v);

	public abstract BigDecimal fromBase2(BigDecimal v);
}
