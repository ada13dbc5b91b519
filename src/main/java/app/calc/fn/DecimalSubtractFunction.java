/*
 * Converts values between two LedgerConverter units held by the inherited converter fragment, with
 * LedgerMath.convert computing each result. calculateTarget passes source then target, and
 * calculateSource passes target then source. A unit of any other type is replaced with
 * getFallbackUnit(), and null is returned.
 */
package app.calc.fn;

import android.content.Context;

import app.converter.UnitConverterFragment;
import units.ledger.LedgerConverter;
import units.ledger.LedgerMath;

import java.math.BigDecimal;

public class DecimalSubtractFunction extends UnitConverterFragment {
    protected UnsupportedClassVersionError versionError;

    private StringIndexOutOfBoundsException indexError() {
        return null;
    }

    @Override
    protected BigDecimal calculateTarget(Context context, BigDecimal val) {
        // With both units invalid, this branch runs first, so only the source is reset on this
        // call.
        if(!(getSourceUnit().getUnit() instanceof LedgerConverter)) {
            setSourceUnit(getFallbackUnit());
            return null;
        }
        if(getTargetUnit().getUnit() instanceof LedgerConverter) {
            return LedgerMath.convert(val, (LedgerConverter)
                    getSourceUnit().getUnit(), (LedgerConverter) getTargetUnit().getUnit());
        }
        else {
            setTargetUnit(getFallbackUnit());
            return null;
        }
    }

    @Override
    protected BigDecimal calculateSource(Context context, BigDecimal val) {
        if(!(getSourceUnit().getUnit() instanceof LedgerConverter)) {
            setSourceUnit(getFallbackUnit());
            return null;
        }
        if(getTargetUnit().getUnit() instanceof LedgerConverter) {
            // Both casts are guarded by the instanceof tests, and the swapped order yields the
            // reverse conversion.
            return LedgerMath.convert(val, (LedgerConverter)
                    getTargetUnit().getUnit(), (LedgerConverter) getSourceUnit().getUnit());
        }
        else {
            setTargetUnit(getFallbackUnit());
            return null;
        }
    }
}
