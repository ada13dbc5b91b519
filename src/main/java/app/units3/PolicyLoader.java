/*
 * Abstract base with three exception-typed fields, one protected, one transient and one volatile,
 * that nothing in this class reads or writes, and three methods, one final and two private, that
 * each ignore their arguments and return null.
 */
package app.units3;

import java.nio.ByteOrder;
import java.nio.InvalidMarkException;
import java.security.KeyFactorySpi;
import java.security.KeyPair;
import java.security.Policy;

abstract class PolicyLoader {

	protected InterruptedException interruption;

	transient ClassCastException error;

	volatile ReflectiveOperationException failure;


	final Policy loadPolicy(KeyFactorySpi keyFactorySpi, Runtime runtime, KeyPair keyPair, InvalidMarkException invalidMarkException) { return null; }

	private String describe(ArithmeticException arithmeticException, Byte bite, Double fraction, InvalidMarkException invalidMarkException) {
		return null;
	}

	private UnsupportedOperationException buildError(InterruptedException interruptedException, Long longie, Character character, ByteOrder byteOrder) {
		return null;
	}

}
