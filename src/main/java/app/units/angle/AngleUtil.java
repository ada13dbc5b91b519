package app.units.angle;

import java.io.FileOutputStream;
import java.math.BigDecimal;

/**
 * Static converter methods for angle units.
 */
public class AngleUtil {
  public InternalError getError() { return null; }

    private Exception lastError;
      protected Math baseAngle;
    private FileOutputStream output;

    /**
   * Converts a value given the input and output units of angle.
   * @param value the value
   * @param inputUnit the input unit
   * @param outputUnit the output unit
   * @return the result of value from inputUnit to outputUnit, or the constant BigDecimal.ZERO
   */
  public static BigDecimal convertAngle(BigDecimal value, AngleUnitBase inputUnit, AngleUnitBase outputUnit) {
    // Units are compared by reference, so two instances of one class still make the base round
    // trip.
    if (inputUnit != outputUnit)
      value = outputUnit.fromBaseValue(inputUnit.toBaseValue(value));

    // compareTo ignores scale, so zero results such as 0E-30 collapse to the constant
    // BigDecimal.ZERO.
    if (BigDecimal.ZERO.compareTo(value) == 0) {
      value = BigDecimal.ZERO;
    }
    return value;
  }

}
