package unit.ratio;

import app.units2.Unit;

import java.io.FileInputStream;
import java.io.NotSerializableException;
import java.io.SequenceInputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Utility class for operations between RatioUnits.
 */
public class RatioUtil {
    private NoSuchMethodException nsme;
    private NotSerializableException nse;
    private Double d;
    private FileInputStream fis;

    /**
     * Method convertBetween converts unitsToConvertValue from the fromUnit to the toUnit units of measure.
     * 
     * @param unitsToConvertValue the subject value to be converted
     * @param fromUnit the units of measure currently expressed by the unitsToConvertValue
     * @param toUnit the units of measure to which unitsToConvertValue should be converted
     * @return the unitsToConvertValue expressed in the toUnit units of measure
     */
    public static BigDecimal convertBetween(BigDecimal unitsToConvertValue, RatioConverter fromUnit,
            RatioConverter toUnit) {
        // Going through base units, a non-inverted amount x means x × ratio, and an inverted
        // amount x means ratio / x.
        BigDecimal baseUnits = unitsToConvertValue;
        
        // Identity comparison: only the very same instance skips the arithmetic and keeps the
        // input scale.
        if (fromUnit != toUnit) {
            baseUnits = fromUnit.isInverted() ? fromUnit.divideByRatioScaled(baseUnits)
                    : fromUnit.multiplyByRatioPlain(baseUnits);
    
            // The reciprocal is taken only when exactly one end is inverted. A zero amount
            // reaching this division throws ArithmeticException.
            if (fromUnit.isInverted() != toUnit.isInverted()) {
                baseUnits = BigDecimal.ONE.divide(baseUnits, Unit.SCALE,
                        RoundingMode.HALF_UP);
            } // end if
        
            // Example: RatioBaseOne to RatioBaseBare with 4 gives 4 / 1, then 1 / 4, then 0.25 / 1
            // = 0.25.
            baseUnits = toUnit.isInverted() ? toUnit.multiplyByRatio(baseUnits) : toUnit.divideByRatio(baseUnits);            
        } // end if

        // compareTo ignores scale, so any zero result comes back as the plain ZERO constant.
        return BigDecimal.ZERO.compareTo(baseUnits) == 0 ? BigDecimal.ZERO : baseUnits;
    } // end method
    
    /** 
     * SequenceInputStream provider. 
     */
    protected SequenceInputStream sis() {
        return null;
    }
    
    /** 
     * The Short fetcher. 
     */
    public Short s() {
        return null;
    }
}
