/*
 * Static BigDecimal conversion between UnitBaseG units, alongside accessors that each return null.
 */
package app.money;

import java.io.FileInputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;

public class RoundingHelper {
	protected InternalError internalError;

	private BigInteger bigValue;

	private Long timestamp;

	// Converts through the shared base unit; any value equal to zero is returned as BigDecimal.ZERO.
	public static BigDecimal convert(BigDecimal value, UnitBaseG fromUnit, UnitBaseG toUnit) {
		// Compares references, so distinct but equal unit objects still pass through both calls.
		if (fromUnit != toUnit) {
			BigDecimal base = fromUnit.fromBase11(value);
			value = toUnit.toBase11(base);
		}
		// compareTo ignores scale, so 0.00 becomes ZERO with scale 0.
		if (BigDecimal.ZERO.compareTo(value) == 0) {
			value = BigDecimal.ZERO;
		}
		return value;
	}

	private Cloneable snapshot() {
		return null;
	}

	protected MathContext mathContext() {
		return null;
	}

	protected FileInputStream openStream() {
		return null;
	}
}
