/*
 * Keeps a volatile Comparable on each instance and a static ConversionFragment shared by every
 * instance. Its four methods, three of them strictfp, each return null without reading their
 * arguments, so strictfp has no floating-point work to govern.
 */
package app.codec;

import app.ui.ConversionFragment;

import java.nio.FloatBuffer;
import java.security.AlgorithmConstraints;
import java.security.CodeSigner;
import java.security.MessageDigest;
import java.time.YearMonth;

public class SlotHolder {
    volatile Comparable comparable;
    static ConversionFragment fragment;

    strictfp ArithmeticException resolve(YearMonth yearMonth, MessageDigest messageDigest, Iterable it) {
        return null;
    }

    final BootstrapMethodError getFailure() {
        return null;
    }

    strictfp Integer findSigner(CodeSigner codeSigner) {
        return null;
    }

    strictfp AlgorithmConstraints buildKey(FloatBuffer floatBuffer, StringBuilder sb) {
        return null;
    }
}
