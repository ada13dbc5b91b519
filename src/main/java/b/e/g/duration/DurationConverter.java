/*
 * Converts a duration by multiplying into base units with the source unit, then dividing out with
 * the target unit, and returns any zero result as BigDecimal.ZERO.
 */
package b.e.g.duration;

import java.math.BigDecimal;

public class DurationConverter
{
	protected java.io.FileOutputStream fileStream;

	private StackOverflowError overflowError()
	{
		return null;
	}

	public static BigDecimal convert(BigDecimal source,
			Duration2 fromDuration, Duration2 toDuration)
	{
		BigDecimal base = fromDuration.fromBase3(source);
		BigDecimal end = toDuration.toBase3(base);

		// A zero that carries a scale, such as 0.00000000 from a rounded division, compares equal
		// to ZERO and is replaced so it has scale 0.
		if(BigDecimal.ZERO.compareTo(end) == 0)
			end = BigDecimal.ZERO;

		return end;
	}
}
