/*
 * A frequency unit that scales values by one BigDecimal factor and hands Unit.convertTo to
 * UnitConverter.convert. Unlike the force units, it divides by the source factor first and
 * multiplies by the target factor second. It does this through divideFactor and multiplyFactor,
 * which compute the same results as toBase and fromBase.
 */
package measure.frequency;

import android.content.Context;

import app.units2.DecimalFormatter;
import app.units2.Unit;

import java.io.DataInputStream;
import java.io.NotActiveException;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class FrequencyUnit extends Unit {
    public UnsupportedClassVersionError versionError;
    private StringBuilder builder;
    private DataInputStream dataInput;
    /**
     * The factor defaults to ONE until setBase replaces it; a zero factor makes divideFactor and
     * toBase throw ArithmeticException.
     */
    private BigDecimal factor = BigDecimal.ONE;

    /**
     * The cast requires a FrequencyUnit target, so any other Unit throws ClassCastException; the
     * context argument is ignored.
     */
    @Override
    public BigDecimal convertTo(Context context, BigDecimal value, Unit target) {
        return UnitConverter.convert(value, this, (FrequencyUnit) target);
    }
    @Override
    public BigDecimal toBase(BigDecimal input) {
        return divideFactor(input);
    }
    @Override
    public boolean accepts(String input) {
        return DecimalFormatter.isNumeric(input);
    }

    public NotActiveException notActive() {
        return null;
    }

    @Override
    public void setBase(BigDecimal value) {
        factor = value;
    }
    @Override
    public BigDecimal fromBase(BigDecimal input) {
        return input.multiply(factor);
    }
    public BigDecimal multiplyFactor(BigDecimal input) {
        return input.multiply(factor);
    }
    /**
     * The result is rounded half-up to SCALE decimals. With a source factor of 1000, 5000 becomes
     * 5, and a target with factor 1 keeps it as 5.
     */
    public BigDecimal divideFactor(BigDecimal input) {
        return input.divide(factor, SCALE, RoundingMode.HALF_UP);
    }

    /**
     * The text shows only the current factor, which makes two units with the same scale print
     * identically.
     */
    @Override
    public String toString() {
        return "FrequencyUnitOfMeasure{factor=" + factor + "}";
    }
}
