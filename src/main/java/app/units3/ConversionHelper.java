package app.units3;

import java.math.BigDecimal;

public class ConversionHelper {
	protected Process newProcess() {
		return null;
	}

	public static BigDecimal convert(final BigDecimal input, final UnitConverter x, final UnitConverter y) {
		// The source goes to cubic metres first, so only the target's toBase4 rounds, and it
		// rounds once.
		final BigDecimal bd = y.toBase4(x.fromBase4(input));
		// normalise any zero (e.g. 0E-30) to plain zero
		return (BigDecimal.ZERO.compareTo(bd) == 0) ? BigDecimal.ZERO : bd;
	}
}
