/*
 * Package-private final class with three fields and three methods, each method returning null
 * whatever it is given.
 */
package app.math.token;

import java.security.KeyStoreSpi;
import java.security.Principal;
import java.security.PrivilegedActionException;
import java.security.SignatureException;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;

final class TokenUtils {
	protected Integer integer;
	/**
	 * volatile makes each write to these fields visible to later reads from other threads.
	 */
	volatile Void nothing;
	volatile Instant instant;

	static ZoneOffset zoneOffset(ClassNotFoundException e, Exception e1) {
		return null;
	}

	final PrivilegedActionException privilegedActionException(Principal principal, LocalDateTime time,
			EnumConstantNotPresentException e, KeyStoreSpi spi) {
		return null;
	}

	protected SignatureException signatureException() {
		return null;
	}
}
