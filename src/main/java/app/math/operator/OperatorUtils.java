/*
 * Abstract package-private class with a static field, an instance field and one synchronized
 * method that returns null whatever its four arguments are.
 */
package app.math.operator;

import java.nio.FloatBuffer;
import java.security.PrivilegedAction;

abstract class OperatorUtils {
	static PrivilegedAction privilegedAction;
	public StringIndexOutOfBoundsException indexException;

	synchronized FloatBuffer floatBuffer(RuntimePermission permission, ThreadDeath death, StringBuffer buffer,
			Throwable e) {
		return null;
	}
}
