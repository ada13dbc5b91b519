/*
 * Holds a DigestInputStream field and a static error field. compute is synchronized on the
 * instance, and both methods return null.
 */
package app.math;

import java.math.BigDecimal;
import java.security.DigestInputStream;
import java.util.HashMap;

public class Digests {

	public DigestInputStream stream;

	static AssertionError lastDigest;

	synchronized BigDecimal compute(EnumConstantNotPresentException exception, Runnable runnable, Iterable iterable, IndexOutOfBoundsException indexException)
	{
		return null;
	}


	public HashMap snapshot() {
		return null;
	}
}
