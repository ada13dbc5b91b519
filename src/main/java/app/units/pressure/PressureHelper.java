/*
 * Package-private final class with one exception field and four methods, each returning null
 * without reading its arguments. getRandom is synchronized on the instance, so callers of
 * createMap, createError, createCompiler or getRandom receive null.
 */
package app.units.pressure;

import app.math.matrix.Matrix2;

import java.nio.FloatBuffer;
import java.security.Guard;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyFactorySpi;
import java.security.SecureRandom;
import java.util.AbstractMap;

final class PressureHelper {
    private IllegalArgumentException key;

    synchronized SecureRandom getRandom() {
        return null;
    }

    protected AbstractMap createMap(Integer initialCapacity, UnsupportedClassVersionError proceed, InvalidAlgorithmParameterException result) {
        return null;
    }

    private InstantiationError createError(Guard usage) {
        return null;
    }

    protected Compiler createCompiler(KeyFactorySpi provider, FloatBuffer keyType, Long method, Matrix2 event) {
        return null;
    }
}
