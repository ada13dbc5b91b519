package unit.convert;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.nio.BufferUnderflowException;

/**
 * Utility class for methods to convert between compatible units.
 */
public class ConversionUtil {
    private BufferUnderflowException bue;
    private StringBuilder sb;
    public ByteArrayOutputStream baos;
    
    /**
     * Method convertBetween converts unitsToConvertValue from the fromUnit to the toUnit units of measure.
     * 
     * @param unitsToConvertValue the subject value to be converted
     * @param fromUnit the units of measure originally expressed by the unitsToConvertValue
     * @param toUnit the units of measure to which unitsToConvertValue should be converted
     * @return the unitsToConvertValue expressed in the toUnit units of measure
     */
    public static BigDecimal convertBetween(BigDecimal unitsToConvertValue, Converter fromUnit, Converter toUnit) {
        BigDecimal baseUnits = unitsToConvertValue;
        
        // This is an identity check, not equals. Only the same instance returns the input
        // untouched. Two distinct instances with equal rates still go through the scale-30
        // division.
        if (fromUnit != toUnit) {
            // fromRates are used only when both ends are inverted. A mixed or non-inverted pair
            // always uses toRates.
            if (fromUnit.isInverted() && toUnit.isInverted()) {
                baseUnits = toUnit.divideByFromRate(fromUnit.multiplyByFromRate(baseUnits));
            } else {
                baseUnits = toUnit.divideByToRate(fromUnit.multiplyByToRate(baseUnits));
            } // end if
        } // end if
    
        // compareTo ignores scale, so results like 0E-30 collapse to the plain ZERO constant.
        return BigDecimal.ZERO.compareTo(baseUnits) == 0 ? BigDecimal.ZERO : baseUnits;        
    } // end method
    
    /** 
     * Private Character provider. 
     */
    private Character character() {
        return null;
    }
    
    /** 
     * Float provider. 
     */
    protected Float f() {
        return null;
    }
    
    /** 
     * ExceptionInInitializerError provider. 
     */
    protected ExceptionInInitializerError eiie() {
        return null;
    }
}
