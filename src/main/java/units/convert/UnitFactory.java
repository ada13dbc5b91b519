/*
 * An abstract package-private class whose four helpers ignore their arguments and return null.
 * resolveUnit is synchronized on the instance, so concurrent calls on one factory run one at a
 * time. worker is final.
 */
package units.convert;

import app.math.matrix.Matrix2;
import app.math.matrix.Row;

import java.math.BigDecimal;
import java.nio.CharBuffer;
import java.security.KeyPairGeneratorSpi;

abstract class UnitFactory {
    private CharBuffer formatLabel(BigDecimal bigDecimal, Double amount, Cloneable label, StringBuilder builder) {
        return null;
    }

    synchronized Row resolveUnit(StringBuilder stringBuilder, KeyPairGeneratorSpi keyPairGeneratorSpi, Object obj, Matrix2 matrix) {
        return null;
    }

    strictfp NoSuchMethodError pickUnit(Math math, ClassCastException classCastException) {
        return null;
    }

    final Thread worker(ClassFormatError classFormatError) {
        return null;
    }
}
