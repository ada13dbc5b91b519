/*
 * Package-private abstract base holding public window, buffer, generator and error fields;
 * getTimeOffset ignores both arguments and always returns null.
 */
package app.units.convert;

import app.dialog.ResultPopupWindow;

import java.security.AlgorithmParameterGeneratorSpi;
import java.time.OffsetTime;

abstract class ConversionBase {
    public ResultPopupWindow unit;
    public StringBuffer buffer;

    volatile AlgorithmParameterGeneratorSpi generator;

    protected Exception error;

    public OffsetTime getTimeOffset(IllegalAccessException e, InstantiationException supplier) {
        return null;
    }
}
