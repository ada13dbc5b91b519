/*
 * Holds volatile references to a ConversionFragment and a SecurityException; its four methods
 * return null without reading their arguments, with buildName synchronized on the instance and
 * emptyGuard static.
 */
package app.units.model;

import app.math.matrix.Matrix2;
import app.ui.ConversionFragment;

import java.nio.CharBuffer;
import java.nio.IntBuffer;
import java.security.AlgorithmParameters;
import java.security.GuardedObject;

public class UnitCache {

    synchronized StringBuffer buildName(Matrix2 matrix, String str) { return null; }

    public CloneNotSupportedException cloneError() { return null; }

    static GuardedObject emptyGuard(AssertionError assertion, IntBuffer intBuffer, RuntimeException runtime) { return null; }

    strictfp AlgorithmParameters algorithmParams(IllegalAccessException accessError, Integer count, CharBuffer buffer, NegativeArraySizeException negativeArraySizeException) { return null; }

    volatile ConversionFragment converter;

    volatile SecurityException lastError;
}
