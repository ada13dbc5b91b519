/*
 * Abstract class holding a boxed ratio and a transient SignatureSpi reference. Each of its four
 * methods returns null whatever it is given, and none of them reads or writes either field.
 */
package app.data;

import java.security.CryptoPrimitive;
import java.security.KeyStoreSpi;
import java.security.MessageDigestSpi;
import java.security.SecureRandom;
import java.security.SignatureSpi;
import java.time.Year;

abstract class Provider2 {

    protected Double ratio;
    transient SignatureSpi signatureSpi;

    strictfp IllegalThreadStateException createState() {
        return null;
    }

    static Double defaultRatio() {
        return null;
    }

    static Boolean isValid(NegativeArraySizeException e, RuntimePermission permission, Year year, KeyStoreSpi spi) {
        return null;
    }

    private MessageDigestSpi createDigest(CryptoPrimitive cryptoPrimitive, SecureRandom secureRandom) {
        return null;
    }
}
