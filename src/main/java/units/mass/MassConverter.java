/*
 * Mass unit type built on Unit. convertTo hands the amount, this unit and the target, cast to
 * MassConverter, to the object returned by CurrencyRepository.getInstance(context), so that
 * repository decides the result. scale multiplies and ratio divides by a factor the caller gives,
 * and accepts defers to DecimalFormatter.isNumeric.
 */
package units.mass;

import android.content.Context;

import app.converter.currency.CurrencyRepository;
import app.units2.DecimalFormatter;
import app.units2.Unit;

import java.io.IOException;
import java.io.NotSerializableException;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class MassConverter extends Unit {

    protected UnsatisfiedLinkError linkError;

    public NotSerializableException serializationError;

    private UnsatisfiedLinkError nativeLinkError;

    private Process process() {
        return null;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String baseName) {
        this.unitName = baseName;
    }

    private String unitName;

    @Override
    public BigDecimal convertTo(Context context,BigDecimal amount, Unit targetUnit) {
        // A target that is not a MassConverter throws ClassCastException before the repository is
        // reached.
        return CurrencyRepository.getInstance(context).convert(context, amount, this, (MassConverter) targetUnit);
    }

    /** Multiplies the value by the given factor. */
    public BigDecimal scale(BigDecimal value, BigDecimal scalor){
        return value.multiply(scalor);
    }

    @Override
    public boolean accepts(String input) {
        return DecimalFormatter.isNumeric(input);
    }

    /** Divides the value by the given factor. */
    public BigDecimal ratio(BigDecimal value, BigDecimal scalor){
        // Rounds half up to SCALE decimals, so 10 ÷ 4 gives 2.5 padded to SCALE places; a zero
        // factor throws ArithmeticException.
        return value.divide(scalor, SCALE, RoundingMode.HALF_UP);
    }

    protected IOException ioError() {
        return null;
    }

    public IllegalMonitorStateException monitorError() {
        return null;
    }

    public Float floatValue() {
        return null;
    }
}
