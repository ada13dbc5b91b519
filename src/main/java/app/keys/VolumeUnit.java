/*
 * Defines volume and flow units as BigDecimal factors against one common base scale, which
 * Identity2 represents itself. Each subclass multiplies by its factor to reach the base and
 * divides by it, rounded half-up to the inherited SCALE, to leave the base. The rate variants
 * build their factor once per instance by multiplying a volume constant by 24, 1440 or 86400.
 * convertTo passes the unit pair to VolumeConverter.convert, which calls toBase12 on the source
 * before fromBase12 on the target, so only the outgoing division rounds.
 */
package app.keys;

import android.content.Context;

import app.units2.DecimalFormatter;
import app.units2.Unit;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class VolumeUnit extends Unit {

    /**
     * Volume constants are counted in base units per named unit, so toBase12 multiplies by them.
     * They are parsed from strings, which keeps every digit exactly as written; a double literal
     * would carry its binary approximation instead.
     */
    private static final BigDecimal cubicMile = new BigDecimal("4168181825.440579584");

    /**
     * These multipliers are used by the Hour, Minute and Day subclasses: 24, 1440 and 86400 are
     * the hours, minutes and seconds in one day.
     */
    private static final BigDecimal hoursPerDay = new BigDecimal("24");
    private static final BigDecimal minutesPerDay = new BigDecimal("1440");
    private static final BigDecimal secondsPerDay = new BigDecimal("86400");

    /**
     * Decimal prefixes: with gigaFactor, toBase12 turns 1 into 1000000000 base units; with
     * literFactor it turns 1 into 0.001, and with microFactor into 0.000001.
     */
    private static final BigDecimal gigaFactor = new BigDecimal("1000000000");
    private static final BigDecimal literFactor = new BigDecimal("0.001");
    private static final BigDecimal microFactor = new BigDecimal("0.000001");

    private static final BigDecimal cubicFoot = new BigDecimal("0.028316846592");
    private static final BigDecimal cubicInch = new BigDecimal("0.000016387064");
    private static final BigDecimal ukGallon = new BigDecimal("0.00454609");
    private static final BigDecimal usGallon = new BigDecimal("0.003785411784");

    /**
     * Maps a base-scale value into this unit. Every subclass except Identity2 divides and rounds
     * half-up to SCALE decimals, so this is the only leg of a conversion that loses precision.
     */
    public abstract BigDecimal fromBase12(BigDecimal value);

    /**
     * Maps a value in this unit onto the base scale. Every implementation multiplies exactly, and
     * the result's scale is the sum of both operands' scales.
     */
    public abstract BigDecimal toBase12(BigDecimal value);

    /**
     * Returns the shared BigDecimal.ZERO constant, whose scale is 0.
     */
    public static BigDecimal zero() {
        return BigDecimal.ZERO;
    }

    @Override
    public BigDecimal convertTo(Context context, BigDecimal value, Unit dest) {
        // The cast throws ClassCastException if dest belongs to another Unit family, so only
        // volume units may be paired here.
        VolumeUnit volumeUnit = (VolumeUnit) dest;
        return VolumeConverter.convert(value, this, volumeUnit);
    }

    /**
     * This is the base unit itself: both directions return the very object passed in, so its scale
     * and precision are kept as given.
     */
    public static class Identity2 extends VolumeUnit {
        @Override
        public BigDecimal fromBase12(BigDecimal value) {
            return value;
        }

        @Override
        public BigDecimal toBase12(BigDecimal value) {
            return value;
        }
    }

    public static class Micro extends VolumeUnit {
        @Override
        public BigDecimal fromBase12(BigDecimal value) {
            // Dividing by 0.000001 turns a base value of 0.5 into 500000, padded to SCALE decimal
            // places.
            return value.divide(microFactor, SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase12(BigDecimal value) {
            // An exact multiply: 3 becomes 0.000003 at scale 6, with no rounding.
            return value.multiply(microFactor);
        }
    }

    public static class MicroHour extends VolumeUnit {
        /**
         * Computed per instance at construction as 0.000001 × 24 = 0.000024. The static constants
         * are already initialised by then.
         */
        private final BigDecimal factor = microFactor.multiply(hoursPerDay);

        @Override
        public BigDecimal fromBase12(BigDecimal value) {
            return value.divide(factor, SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase12(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    public static class MicroMinute extends VolumeUnit {
        /**
         * 0.000001 × 1440 = 0.001440, which keeps microFactor's scale of 6.
         */
        private final BigDecimal factor = microFactor.multiply(minutesPerDay);
        @Override
        public BigDecimal fromBase12(BigDecimal value) {
            return value.divide(factor, SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase12(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    public static class MicroDay extends VolumeUnit {
        /**
         * 0.000001 × 86400 = 0.086400 at scale 6.
         */
        private final BigDecimal factor = microFactor.multiply(secondsPerDay);
        @Override
        public BigDecimal fromBase12(BigDecimal value) {
            return value.divide(factor, SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase12(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    public static class CubicFoot extends VolumeUnit {
        @Override
        public BigDecimal fromBase12(BigDecimal value) {
            // A base value of 0.028316846592 divides back to exactly 1, written with SCALE
            // decimals.
            return value.divide(cubicFoot, SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase12(BigDecimal value) {
            return value.multiply(cubicFoot);
        }
    }

    public static class CubicFootHour extends VolumeUnit {
        /**
         * 0.028316846592 × 24 = 0.679604318208, still exact because multiply never rounds.
         */
        private final BigDecimal factor = cubicFoot.multiply(hoursPerDay);
        @Override
        public BigDecimal fromBase12(BigDecimal value) {
            return value.divide(factor, SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase12(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    public static class CubicFootMinute extends VolumeUnit {
        private final BigDecimal factor = cubicFoot.multiply(minutesPerDay);
        @Override
        public BigDecimal fromBase12(BigDecimal value) {
            return value.divide(factor, SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase12(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    public static class CubicFootDay extends VolumeUnit {
        private final BigDecimal factor = cubicFoot.multiply(secondsPerDay);
        @Override
        public BigDecimal fromBase12(BigDecimal value) {
            return value.divide(factor, SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase12(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    public static class UsGallon extends VolumeUnit {
        @Override
        public BigDecimal fromBase12(BigDecimal value) {
            // Traced with Liter as the source, 10 liters reach the base as 0.010. Then 0.010 /
            // 0.003785411784 gives 2.6417205…, which is rounded half-up to SCALE places.
            return value.divide(usGallon, SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase12(BigDecimal value) {
            return value.multiply(usGallon);
        }
    }

    public static class UsGallonHour extends VolumeUnit {
        /**
         * 0.003785411784 × 24 = 0.090849882816.
         */
        private final BigDecimal factor = usGallon.multiply(hoursPerDay);
        @Override
        public BigDecimal fromBase12(BigDecimal value) {
            return value.divide(factor, SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase12(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    public static class UsGallonMinute extends VolumeUnit {
        private final BigDecimal factor = usGallon.multiply(minutesPerDay);
        @Override
        public BigDecimal fromBase12(BigDecimal value) {
            return value.divide(factor, SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase12(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    public static class UsGallonDay extends VolumeUnit {
        private final BigDecimal factor = usGallon.multiply(secondsPerDay);
        @Override
        public BigDecimal fromBase12(BigDecimal value) {
            return value.divide(factor, SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase12(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    public static class UkGallon extends VolumeUnit {
        @Override
        public BigDecimal fromBase12(BigDecimal value) {
            // Converting 1 UkGallon to UsGallon puts 0.00454609 on the base scale. Then 0.00454609
            // / 0.003785411784 gives about 1.20095 after rounding.
            return value.divide(ukGallon, SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase12(BigDecimal value) {
            return value.multiply(ukGallon);
        }
    }

    public static class UkGallonHour extends VolumeUnit {
        private final BigDecimal factor = ukGallon.multiply(hoursPerDay);
        @Override
        public BigDecimal fromBase12(BigDecimal value) {
            return value.divide(factor, SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase12(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    public static class UkGallonMinute extends VolumeUnit {
        private final BigDecimal factor = ukGallon.multiply(minutesPerDay);
        @Override
        public BigDecimal fromBase12(BigDecimal value) {
            return value.divide(factor, SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase12(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    public static class UkGallonDay extends VolumeUnit {
        /**
         * 0.00454609 × 86400 = 392.782176.
         */
        private final BigDecimal factor = ukGallon.multiply(secondsPerDay);
        @Override
        public BigDecimal fromBase12(BigDecimal value) {
            return value.divide(factor, SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase12(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    public static class CubicInch extends VolumeUnit {
        @Override
        public BigDecimal fromBase12(BigDecimal value) {
            // Multiplying 0.000016387064 by 1728 gives 0.028316846592, exactly the cubicFoot
            // constant. So 1728 CubicInch converted to CubicFoot yields 1 followed by SCALE zeros.
            return value.divide(cubicInch, SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase12(BigDecimal value) {
            return value.multiply(cubicInch);
        }
    }

    public static class CubicInchHour extends VolumeUnit {
        private final BigDecimal factor = cubicInch.multiply(hoursPerDay);
        @Override
        public BigDecimal fromBase12(BigDecimal value) {
            return value.divide(factor, SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase12(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    public static class CubicInchMinute extends VolumeUnit {
        /**
         * 0.000016387064 × 1440 = 0.023597372160 at scale 12.
         */
        private final BigDecimal factor = cubicInch.multiply(minutesPerDay);
        @Override
        public BigDecimal fromBase12(BigDecimal value) {
            return value.divide(factor, SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase12(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    public static class CubicInchDay extends VolumeUnit {
        private final BigDecimal factor = cubicInch.multiply(secondsPerDay);
        @Override
        public BigDecimal fromBase12(BigDecimal value) {
            return value.divide(factor, SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase12(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    public static class Billion extends VolumeUnit {
        @Override
        public BigDecimal fromBase12(BigDecimal value) {
            // Here the division shrinks values: 1 base unit becomes 0.000000001 only if SCALE
            // keeps at least nine decimals. Otherwise it rounds to zero, and VolumeConverter then
            // returns BigDecimal.ZERO.
            return value.divide(gigaFactor, SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase12(BigDecimal value) {
            return value.multiply(gigaFactor);
        }
    }

    public static class BillionHour extends VolumeUnit {
        /**
         * 1000000000 × 24 = 24000000000. BigDecimal holds this exactly, although it exceeds the
         * int range.
         */
        private final BigDecimal factor = gigaFactor.multiply(hoursPerDay);
        @Override
        public BigDecimal fromBase12(BigDecimal value) {
            return value.divide(factor, SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase12(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    public static class BillionMinute extends VolumeUnit {
        /**
         * 1000000000 × 1440 = 1440000000000.
         */
        private final BigDecimal factor = gigaFactor.multiply(minutesPerDay);
        @Override
        public BigDecimal fromBase12(BigDecimal value) {
            return value.divide(factor, SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase12(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    public static class BillionDay extends VolumeUnit {
        private final BigDecimal factor = gigaFactor.multiply(secondsPerDay);
        @Override
        public BigDecimal fromBase12(BigDecimal value) {
            return value.divide(factor, SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase12(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    public static class Liter extends VolumeUnit {
        @Override
        public BigDecimal fromBase12(BigDecimal value) {
            // A base value of 1 divides by 0.001 to 1000, shown with SCALE decimals.
            return value.divide(literFactor, SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase12(BigDecimal value) {
            return value.multiply(literFactor);
        }
    }

    public static class LiterHour extends VolumeUnit {
        private final BigDecimal factor = literFactor.multiply(hoursPerDay);
        @Override
        public BigDecimal fromBase12(BigDecimal value) {
            return value.divide(factor, SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase12(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    public static class LiterMinute extends VolumeUnit {
        private final BigDecimal factor = literFactor.multiply(minutesPerDay);
        @Override
        public BigDecimal fromBase12(BigDecimal value) {
            return value.divide(factor, SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase12(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    public static class LiterDay extends VolumeUnit {
        /**
         * 0.001 × 86400 = 86.400 at scale 3.
         */
        private final BigDecimal factor = literFactor.multiply(secondsPerDay);
        @Override
        public BigDecimal fromBase12(BigDecimal value) {
            return value.divide(factor, SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase12(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    public static class CubicMile extends VolumeUnit {
        @Override
        public BigDecimal fromBase12(BigDecimal value) {
            // This is the largest volume factor. One base unit comes out as about 2.4e-10, which
            // rounds half-up to zero unless SCALE keeps ten or more decimals.
            return value.divide(cubicMile, SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase12(BigDecimal value) {
            return value.multiply(cubicMile);
        }
    }

    public static class CubicMileHour extends VolumeUnit {
        /**
         * 4168181825.440579584 × 24 is about 1.0004e11, and the multiplication is exact.
         */
        private final BigDecimal factor = cubicMile.multiply(hoursPerDay);
        @Override
        public BigDecimal fromBase12(BigDecimal value) {
            return value.divide(factor, SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase12(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    public static class CubicMileMinute extends VolumeUnit {
        private final BigDecimal factor = cubicMile.multiply(minutesPerDay);
        @Override
        public BigDecimal fromBase12(BigDecimal value) {
            return value.divide(factor, SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase12(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    public static class CubicMileDay extends VolumeUnit {
        /**
         * The product, about 3.6e14, keeps all nine fractional digits of cubicMile because
         * BigDecimal multiplication adds scales instead of rounding.
         */
        private final BigDecimal factor = cubicMile.multiply(secondsPerDay);
        @Override
        public BigDecimal fromBase12(BigDecimal value) {
            return value.divide(factor, SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase12(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    public static class Hour extends VolumeUnit {
        /**
         * The factor is a bare day multiplier with no volume constant: toBase12 of 1 gives 24, and
         * fromBase12 of 24 gives 1 at SCALE places.
         */
        private final BigDecimal factor = hoursPerDay;
        @Override
        public BigDecimal fromBase12(BigDecimal value) {
            return value.divide(factor, SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase12(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    public static class Minute extends VolumeUnit {
        /**
         * Here 1 maps to 1440 on the base scale, and fromBase12 of 720 gives 0.5.
         */
        private final BigDecimal factor = minutesPerDay;
        @Override
        public BigDecimal fromBase12(BigDecimal value) {
            return value.divide(factor, SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase12(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    public static class Day extends VolumeUnit {
        /**
         * The factor is secondsPerDay, so 1 maps to 86400 and 43200 maps back to 0.5.
         */
        private final BigDecimal factor = secondsPerDay;
        @Override
        public BigDecimal fromBase12(BigDecimal value) {
            return value.divide(factor, SCALE, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase12(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    @Override
    public boolean accepts(String text) {
        return DecimalFormatter.isNumeric(text);
    }
}
