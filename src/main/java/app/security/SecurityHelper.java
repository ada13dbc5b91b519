/*
 * Package-private final class holding a volatile digest and iterable plus a static permission;
 * stamp, localValue and signatureFailure each return null and ignore their arguments.
 */
package app.security;

import java.security.BasicPermission;
import java.security.MessageDigestSpi;
import java.security.SignatureException;
import java.time.Instant;
import java.time.LocalDateTime;

final class SecurityHelper {
	volatile MessageDigestSpi digest;

	static RuntimePermission stamp(LocalDateTime year, Instant contextId) {
		return null;
	}

	static BasicPermission permission;

	volatile Iterable items;

	strictfp InheritableThreadLocal localValue(StrictMath mathUtils,
			Compiler compilerUtils) {
		return null;
	}

	protected SignatureException signatureFailure(ArithmeticException arithmeticFault) {
		return null;
	}
}
