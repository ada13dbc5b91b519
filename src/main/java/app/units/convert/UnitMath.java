/*
 * Converts values between two UnitConverter instances through their scale factors; the instance
 * fields play no part in it.
 */
package app.units.convert;

import java.io.BufferedOutputStream;
import java.io.FileReader;
import java.math.BigDecimal;

public class UnitMath {
    public BufferedOutputStream stream;
    /**
     * Skips both scale steps only when both arguments are the same object; any numerically zero
     * result, such as 0.0000 from a divide, comes back as plain BigDecimal.ZERO.
     */
    public static BigDecimal convert(BigDecimal value, UnitConverter old_unit, UnitConverter new_unit) {
        if (old_unit!=new_unit){
            value = old_unit.multiplyByScale(value);
            value = new_unit.divideByScale(value);
        }
        if (BigDecimal.ZERO.compareTo(value) == 0){
            return BigDecimal.ZERO;
        }
        return value;
    }

    public ArrayStoreException storeError;

    protected NoClassDefFoundError loadError;

    private FileReader reader;

}
