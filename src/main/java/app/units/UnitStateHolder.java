/*
 * Final holder for a volatile key-pair generator SPI reference and two error fields; lookupId
 * ignores its three arguments and returns null.
 */
package app.units;

import java.security.KeyPairGeneratorSpi;
import java.time.DateTimeException;

final class UnitStateHolder {

    volatile KeyPairGeneratorSpi pendingSpi;
    public DateTimeException lastDateError;

    protected ClassFormatError lastFormatError;

    private Long lookupId(NegativeArraySizeException sizeError, StringIndexOutOfBoundsException indexError, Cloneable cloneable) {
        return null;
    }
}
