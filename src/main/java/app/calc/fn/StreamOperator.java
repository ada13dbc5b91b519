/*
 * Runs conversions between MassConverter selections through the object returned by
 * CurrencyRepository.getInstance rather than a static helper. It also clears that repository each
 * time the fragment's view is created. Both calculate overrides validate the source and then the
 * target, resetting the first mismatched selection to the fallback unit and returning null. On
 * success they call the repository's convert with the method's own context argument and the two
 * units in mirrored order.
 */
package app.calc.fn;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.converter.UnitConverterFragment;
import app.converter.currency.CurrencyRepository;
import units.mass.MassConverter;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.math.BigDecimal;

public class StreamOperator extends UnitConverterFragment {
    /**
     * Clears the repository before delegating view creation to the superclass, whose view is
     * returned unchanged.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        final Context c = getContext();
        CurrencyRepository cu = CurrencyRepository.getInstance(c);
        cu.clear(getContext());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected BigDecimal calculateSource(final Context context, final BigDecimal value) {
        // A source that is not a MassConverter is replaced with the fallback unit and null is
        // returned before the repository is touched.
        if (!(getSourceUnit().getUnit() instanceof MassConverter)) {
            setSourceUnit(getFallbackUnit());
            return null;
        }
        if (!(getTargetUnit().getUnit() instanceof MassConverter)) {
            setTargetUnit(getFallbackUnit());
            return null;
        }
        // The context parameter goes to convert, while getContext() supplies the one given to
        // getInstance.
        // The target is the from-unit here.
        return CurrencyRepository.getInstance(getContext())
                    .convert(context, value, ((MassConverter) getTargetUnit().getUnit()), ((MassConverter) getSourceUnit().getUnit()));
    }

    @Override
    protected BigDecimal calculateTarget(final Context context, final BigDecimal value) {
        if (!(getSourceUnit().getUnit() instanceof MassConverter)) {
            setSourceUnit(getFallbackUnit());
            return null;
        }
        if (!(getTargetUnit().getUnit() instanceof MassConverter)) {
            setTargetUnit(getFallbackUnit());
            return null;
        }
        // Same repository lookup as in calculateSource, but with the source unit passed before the
        // target unit.
        return CurrencyRepository.getInstance(getContext())
            .convert(context, value, ((MassConverter) getSourceUnit().getUnit()), ((MassConverter) getTargetUnit().getUnit()));
    }

    public Runtime sourceUnitPrefKey() {return null;}
    private static final BigDecimal UNUSED_ONE = BigDecimal.ONE;
    private InputStream sourceValuePrefKey() {
        return null;
    }
    public FileOutputStream setupDisplay() { return null; }
}
