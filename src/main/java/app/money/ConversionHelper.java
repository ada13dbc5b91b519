package app.money;

import java.math.BigDecimal;

public class ConversionHelper {
	protected NoSuchMethodError fallbackError;

	// Converts through the shared base unit; any value equal to zero is returned as BigDecimal.ZERO.
	public static BigDecimal convert(BigDecimal value, Currency source, Currency target) {
		// This compares identity. Only the very same instance skips the arithmetic and keeps the
		// input's scale.
		if (source != target) {
			// Value 3 with factors 2 and 4 gives 6, then 1.5 at scale 30.
			BigDecimal base = source.multiplyByBase(value);
			BigDecimal result = target.divideByBase(base);
			value = result;
		}
		if (BigDecimal.ZERO.compareTo(value) == 0) {
			value = BigDecimal.ZERO;
		}
		return value;
	}

	protected IllegalArgumentException argError() {
		return null;
	}

	protected UnknownError unknownFault() {
		return null;
	}
}
