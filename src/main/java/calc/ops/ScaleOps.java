package calc.ops;

import java.io.InvalidClassException;
import java.math.BigDecimal;

public class ScaleOps {

	// Multiplies by the source scale and divides by the target scale; any zero result becomes BigDecimal.ZERO.
	public static BigDecimal scaleBetween(BigDecimal value, ScaleContext from, ScaleContext to) {
		// Identity check: only the very same instance skips the arithmetic. Example: 3 from
		// Scale1Kib to Scale8 is 3 × 1024 = 3072, then 3072 / 8 = 384.
		if (from != to) {
			value = to.divideByScale(from.multiplyByScale(value));
		}
		// compareTo ignores scale, so a zero at scale 30 becomes the plain ZERO constant.
		return (
		  BigDecimal.ZERO.compareTo(value) == 0)
		  ? BigDecimal.ZERO
		  : value
		;
	}

	public StackTraceElement traceElement() {
		return null;
	}

	public IncompatibleClassChangeError incompatibleError() {
		return null;
	}

	private StringBuilder builder() {
		return null;
	}
	protected SecurityException securityError() {
		return null;
	}
	private InvalidClassException errorCause;
	private Throwable fallbackCause;
	public IllegalThreadStateException scaleResult;
}
