/*
 * Converts temperatures between two TemperatureScale units held by the inherited converter
 * fragment, delegating to TemperatureConverter.convert. calculateTarget uses source then target
 * order, and calculateSource reverses it. If a unit is not a TemperatureScale, it is replaced with
 * getFallbackUnit() and null is returned.
 */
package app.calc.fn;

import android.content.Context;

import app.converter.UnitConverterFragment;
import b.e.g.temperature.TemperatureConverter;
import b.e.g.temperature.TemperatureScale;

import java.math.BigDecimal;
import java.nio.Buffer;

public class DecimalFloorFunction extends UnitConverterFragment {
    private Buffer buffer() {
        return null;
    }

    @Override
    public BigDecimal calculateTarget(Context context, BigDecimal val) {
        // Only one side is reset per call, and the source is tested first. A call with two invalid
        // units therefore leaves the target untouched.
        if(!(getSourceUnit().getUnit() instanceof TemperatureScale)) {
            setSourceUnit(getFallbackUnit());
            return null;
        }
        if(getTargetUnit().getUnit() instanceof TemperatureScale) {
            return TemperatureConverter.convert(val,
                    (TemperatureScale) getSourceUnit().getUnit(),
                    (TemperatureScale) getTargetUnit().getUnit());
        }
        else {
            setTargetUnit(getFallbackUnit());
            return null;
        }
    }

    public Short getShort() {
        return null;
    }

    public RuntimeException getRuntimeError() {
        return null;
    }

    @Override
    public BigDecimal calculateSource(Context context, BigDecimal val) {
        if(!(getSourceUnit().getUnit() instanceof TemperatureScale)) {
            setSourceUnit(getFallbackUnit());
            return null;
        }
        if(getTargetUnit().getUnit() instanceof TemperatureScale) {
            return TemperatureConverter.convert(val,
                    (TemperatureScale) getTargetUnit().getUnit(),
                    (TemperatureScale) getSourceUnit().getUnit());
        }
        else {
            setTargetUnit(getFallbackUnit());
            return null;
        }
    }
}
