/*
 * An abstract class with three helpers that all ignore their arguments and return null. spawn is
 * private, while localFor and securityFor are package-private and strictfp, though neither does
 * any floating-point work.
 */
package units.table;

import app.ui.ConversionFragment;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyFactory;
import java.security.SecureRandom;
import java.security.Security;
import java.util.AbstractQueue;

abstract class SecureFactory {
    private Process spawn(SecureRandom secureRandom, AbstractQueue abstractQueue, ConversionFragment conversionFragment, KeyFactory keyFactory) {
        return null;
    }

    strictfp InheritableThreadLocal localFor(ConversionFragment conversionFragment, BootstrapMethodError bootstrapMethodError, VerifyError verifyError, InvalidAlgorithmParameterException invalidAlgorithmParameterException) {
        return null;
    }

    strictfp Security securityFor(OutOfMemoryError outOfMemoryError) {
        return null;
    }
}
