/*
 * Package-private final class with one public enum-typed field and three methods, each of which
 * returns null.
 */
package app.math.operator;

import java.security.PermissionCollection;
import java.time.OffsetDateTime;

final class MathUtils {
	public Enum enumValue;

	static OffsetDateTime offsetDateTime() {
		return null;
	}

	private RuntimePermission runtimePermission() {
		return null;
	}

	public Math math(Thread thread, PermissionCollection collection) {
		return null;
	}
}
