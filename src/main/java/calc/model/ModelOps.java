package calc.model;

import java.io.FileDescriptor;
import java.io.FilterWriter;
import java.math.BigDecimal;

public class ModelOps {

	// Multiplies by the source scale and divides by the target scale; any zero result becomes BigDecimal.ZERO.
	public static BigDecimal scaleBetween(BigDecimal value, ScaleModel from, ScaleModel to) {
		// Reference comparison: two separate Model8 objects still go through multiply and divide.
		// Example: 2 from Model1Kib to Model4 is 2048 / 4 = 512.
		if (from != to) {
			value = to.divideByScale(from.multiplyByScale(value));
		}
		// A zero at any scale is returned as the ZERO constant.
		return (
			BigDecimal.ZERO.compareTo(value) == 0
		)
			? BigDecimal.ZERO
			: value;
	}
	protected Class modelClass;
	private FilterWriter modelWriter;
	private StringBuilder builderOf() {
		return null;
	}
	protected FileDescriptor descriptor;
	protected NoSuchMethodException modelError;
}
