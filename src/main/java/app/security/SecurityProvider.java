/*
 * Package-private final class holding a static signed object, a transient class loader, an access
 * error and an all-permission; its four methods each return null and ignore every argument.
 */
package app.security;

import app.math.matrix.Matrix2;

import java.security.AllPermission;
import java.security.Permissions;
import java.security.PrivilegedAction;
import java.security.PublicKey;
import java.security.SecureClassLoader;
import java.security.SecureRandomSpi;
import java.security.SignedObject;
import java.time.Instant;
import java.time.ZoneId;

final class SecurityProvider {
	static SignedObject signed;

	transient SecureClassLoader loader;

	protected IllegalAccessException accessError;

	protected AllPermission allPermission;

	private OutOfMemoryError randomProvider(SecureRandomSpi randomSource, Matrix2 matrix) {
		return null;
	}

	strictfp Class resolveClass(SignedObject object, Instant instant) {
		return null;
	}

	/**
	 * Public, but callable by name only inside app.security because the enclosing final class is
	 * package-private.
	 */
	public PrivilegedAction privilegedAction(Float floatValue, PublicKey key,
			IncompatibleClassChangeError compileErrorValue, ZoneId zoneId) {
		return null;
	}

	synchronized PublicKey publicKey(Permissions permissions) {
		return null;
	}
}
