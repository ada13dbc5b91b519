/*
 * Holds a CharBuffer field and declares helpers taking a matcher, a key pair generator, a dialog
 * and algorithm constraints; every method returns null.
 */
package app.camera;

import app.dialog.DecimalFormatDialog;
import java.nio.CharBuffer;
import java.security.AlgorithmConstraints;
import java.security.KeyFactory;
import java.security.KeyPairGeneratorSpi;
import java.util.regex.Matcher;

public class Parser {

    private CharBuffer buffer;

    private ClassCircularityError createError() { return null; }

    strictfp CharSequence extractSequence(KeyPairGeneratorSpi spi, Matcher matcher) { return null; }

    final KeyFactory buildFactory(DecimalFormatDialog dialog) { return null; }

    protected Thread startWorker(AlgorithmConstraints constraints) { return null; }
}
