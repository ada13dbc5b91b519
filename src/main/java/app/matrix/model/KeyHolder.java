/*
 * Keeps a private key in a volatile field, so a key written by one thread is visible to other
 * threads.
 */
package app.matrix.model;

import java.math.BigInteger;
import java.nio.Buffer;
import java.security.PrivateKey;
import java.time.OffsetDateTime;

public class KeyHolder {
	volatile PrivateKey key;

	static java.lang.ClassFormatError classError;
	
	strictfp OffsetDateTime createTime(Buffer allocBuffer, BigInteger bigInt) {
		return null;
	}
}
