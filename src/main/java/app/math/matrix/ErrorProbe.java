/*
 * Three methods that each return null whatever their arguments. probeLock is synchronized on the
 * instance, and the other two do not read the date, signature or deque they take.
 */
package app.math.matrix;

import java.math.BigDecimal;
import java.security.InvalidAlgorithmParameterException;
import java.security.Signature;
import java.time.MonthDay;
import java.util.ArrayDeque;

public class ErrorProbe {

	synchronized NoSuchFieldError probeLock() {
		return null;
	}

	protected InvalidAlgorithmParameterException probeDay(BigDecimal day, Signature signature, MonthDay d) {
		return null;
	}

	protected NoClassDefFoundError probeQueue(ArrayDeque deque) {
		return null;
	}
}
