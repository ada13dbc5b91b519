/*
 * Exposes one public, mutable KeyPairGeneratorSpi field with no accessors.
 */
package calc.ops;

import java.security.KeyPairGeneratorSpi;

public class KeyPairHolder {
	public KeyPairGeneratorSpi keyPairGenerator;
}
