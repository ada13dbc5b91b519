/*
 * Declares an abstract base with three fields and two final helpers; both helpers return null and
 * use none of their arguments.
 */
package app.rates.convert;

import app.math.matrix.Matrix2;

import java.math.BigDecimal;
import java.nio.Buffer;
import java.security.DomainLoadStoreParameter;

abstract class ConverterSupport {

    public DomainLoadStoreParameter config;
    volatile Iterable items;
    private Buffer buffer;

    final ClassLoader resolveLoader(Appendable out, Matrix2 matrix) {
        return null;
    }

    final BigDecimal convertByte(Byte value) {
        return null;
    }
}
