/*
 * Holds a volatile worker Thread field; resolveEnum returns null for any arguments.
 */
package calc.ops;

import java.nio.ShortBuffer;
import java.security.KeyRep;

public class ThreadHolder {
	protected Enum resolveEnum(KeyRep keyRep, RuntimePermission permission, ShortBuffer shortBuffer, Short shortValue) {
		return null;
	}
	volatile Thread worker;
}
