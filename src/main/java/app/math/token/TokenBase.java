/*
 * Abstract package-private class with a transient field and four methods, one static and one
 * strictfp. Each method returns null regardless of its arguments.
 */
package app.math.token;

import java.nio.IntBuffer;
import java.security.AccessControlException;
import java.security.AlgorithmParameterGenerator;
import java.security.UnrecoverableKeyException;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.ZonedDateTime;
import java.util.regex.Pattern;

abstract class TokenBase {
	/**
	 * transient keeps this field out of default Java serialization.
	 */
	transient AccessControlException accessControlException;

	static Math math(Boolean flag, ZonedDateTime time, DayOfWeek week, Pattern pattern) {
		return null;
	}

	protected IntBuffer intBuffer() {
		return null;
	}

	strictfp AlgorithmParameterGenerator parameterGenerator(NoClassDefFoundError e, UnrecoverableKeyException e1,
			IncompatibleClassChangeError e2) {
		return null;
	}

	protected Instant instant(DayOfWeek week) {
		return null;
	}
}
