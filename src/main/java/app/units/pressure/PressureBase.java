/*
 * Package-private abstract base holding two transient fields and a volatile parameter generator,
 * with no methods.
 */
package app.units.pressure;

import java.security.AlgorithmParameterGenerator;
import java.security.SecureRandomSpi;

abstract class PressureBase {

    transient SecureRandomSpi provider;
    transient Throwable failure;

    volatile AlgorithmParameterGenerator generator;
}
