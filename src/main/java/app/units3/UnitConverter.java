/*
 * Converts volume values between units by going through cubic metres. Every nested subclass but
 * CubicMetre holds one exact BigDecimal factor, the size of one of its units in cubic metres;
 * fromBase4 multiplies by it and toBase4 divides by it. convertTo, overriding Unit, hands the
 * value, this unit and the target to ConversionHelper.convert, which calls this unit's fromBase4
 * and then the target's toBase4. Multiplication is exact, so rounding happens only in the final
 * division, to SCALE decimal places with HALF_UP. The units share no mutable state; each instance
 * holds only its own final factor.
 */
package app.units3;

import android.content.Context;

import app.units2.DecimalFormatter;
import app.units2.Unit;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Volume units. Each unit converts to and from cubic metres through a fixed factor.
 */
public abstract class UnitConverter extends Unit {

	/**
	 * The target is cast to UnitConverter, so a target Unit outside this hierarchy throws
	 * ClassCastException before any arithmetic. Converting 2.5 L to hL runs 2.5 × 0.001 = 0.0025
	 * m3 in Litre.fromBase4, then 0.0025 / 0.1 = 0.025 at SCALE decimal places in
	 * Hectolitre.toBase4.
	 */
	@Override
	public BigDecimal convertTo(final Context context, final BigDecimal value, final Unit target) {
		return ConversionHelper.convert(value, this, (UnitConverter) target);
	}

	/**
	 * Acceptance of typed input rests entirely on DecimalFormatter.isNumeric; the factors put no
	 * limit on the sign or size of whatever that check lets through to convertTo.
	 */
	@Override
	public boolean accepts(final String input) {
		return DecimalFormatter.isNumeric(input);
	}

	/** Converts a value in cubic metres to this unit. */
	public abstract BigDecimal toBase4(BigDecimal base4);

	/** Converts a value in this unit to cubic metres. */
	public abstract BigDecimal fromBase4(BigDecimal base4);

	/**
	 * Base unit: both directions return the argument itself with no rescaling, so only the other
	 * unit's step affects the scale of the result.
	 */
	public static class CubicMetre extends UnitConverter {
		@Override
		public BigDecimal toBase4(final BigDecimal base4) {
			return base4;
		}

		@Override
		public BigDecimal fromBase4(final BigDecimal base4) {
			return base4;
		}
	}

	/**
	 * 
	 * 1 km3 = 1e9 m3
	 * 
	 */
	public static class CubicKilometre extends UnitConverter {
		/**
		 * The factor has scale 0, so fromBase4(2) gives 2000000000 exactly; toBase4(1) is
		 * 0.000000001, which stays non-zero only if SCALE is at least 9 and otherwise rounds
		 * HALF_UP to zero.
		 */
		private final BigDecimal factor = new BigDecimal("1000000000");

		@Override
		public BigDecimal toBase4(final BigDecimal base4) {
			// Dividing with an explicit scale and rounding mode does not throw for a
			// non-terminating quotient such as 1/3; the result carries exactly SCALE decimal
			// places, and a null argument throws NullPointerException.
			return base4.divide(factor, SCALE, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal fromBase4(final BigDecimal base4) {
			// BigDecimal multiplication is exact and the result's scale is the sum of both scales,
			// so nothing is lost on the way into cubic metres.
			return base4.multiply(factor);
		}
	}

	/**
	 * 
	 * 1 mm3 = 1e-9 m3
	 * 
	 */
	public static class CubicMillimetre extends UnitConverter {
		/**
		 * Built from a string, so the value is exactly 10^-9 with scale 9; fromBase4(5) gives
		 * 0.000000005 and toBase4(1) gives 1000000000 with SCALE decimal places.
		 */
		private final BigDecimal factor = new BigDecimal("0.000000001");

		@Override
		public BigDecimal toBase4(final BigDecimal base4) {
			return base4.divide(factor, SCALE, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal fromBase4(final BigDecimal base4) {
			return base4.multiply(factor);
		}
	}

	/**
	 * 
	 * 1 cm3 = 1e-6 m3
	 * 
	 */
	public static class CubicCentimetre extends UnitConverter {
		/**
		 * Same factor as Millilitre, so the two convert one to one: 250 cm3 becomes 0.000250 m3,
		 * which divides back to 250 at SCALE decimals.
		 */
		private final BigDecimal factor = new BigDecimal("0.000001");

		@Override
		public BigDecimal toBase4(final BigDecimal base4) {
			return base4.divide(factor, SCALE, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal fromBase4(final BigDecimal base4) {
			return base4.multiply(factor);
		}
	}

	/**
	 * 
	 * 1 dm3 = 1e-3 m3
	 * 
	 */
	public static class CubicDecimetre extends UnitConverter {
		/**
		 * Equal to the Litre factor, so these two units convert one to one.
		 */
		private final BigDecimal factor = new BigDecimal("0.001");

		@Override
		public BigDecimal toBase4(final BigDecimal base4) {
			return base4.divide(factor, SCALE, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal fromBase4(final BigDecimal base4) {
			return base4.multiply(factor);
		}
	}

	/**
	 * 
	 * 1 ft3 = 0.028316846592 m3
	 * 
	 */
	public static class CubicFoot extends UnitConverter {
		/**
		 * toBase4(1) gives about 35.3147 cubic feet per cubic metre, the quotient rounded HALF_UP
		 * at SCALE decimals.
		 */
		private final BigDecimal factor = new BigDecimal("0.028316846592");

		@Override
		public BigDecimal toBase4(final BigDecimal base4) {
			return base4.divide(factor, SCALE, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal fromBase4(final BigDecimal base4) {
			return base4.multiply(factor);
		}
	}

	/**
	 * 
	 * 1 in3 = 1.6387064e-5 m3
	 * 
	 */
	public static class CubicInch extends UnitConverter {
		/**
		 * 1728 times this factor is exactly 0.028316846592, the CubicFoot factor, so converting
		 * 1728 in3 to ft3 yields 1 at SCALE decimals.
		 */
		private final BigDecimal factor = new BigDecimal("0.000016387064");

		@Override
		public BigDecimal toBase4(final BigDecimal base4) {
			return base4.divide(factor, SCALE, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal fromBase4(final BigDecimal base4) {
			return base4.multiply(factor);
		}
	}

	/**
	 * 
	 * 1 mile3 = 1 * 1,609.344^3 m3
	 * 
	 */
	public static class CubicMile extends UnitConverter {
		/**
		 * fromBase4(1) returns this factor with all nine decimals; in the other direction 1 m3 is
		 * roughly 2.4e-10 cubic miles, which needs SCALE of at least 10 to stay non-zero.
		 */
		private final BigDecimal factor = new BigDecimal("4168181825.440579584");

		@Override
		public BigDecimal toBase4(final BigDecimal base4) {
			return base4.divide(factor, SCALE, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal fromBase4(final BigDecimal base4) {
			return base4.multiply(factor);
		}
	}

	/**
	 * 
	 * 1 yd3 = 0.764554857984 m3
	 * 
	 */
	public static class CubicYard extends UnitConverter {
		/**
		 * Exactly 27 times the CubicFoot factor, so 1 yd3 converts to 27 ft3.
		 */
		private final BigDecimal factor = new BigDecimal("0.764554857984");

		@Override
		public BigDecimal toBase4(final BigDecimal base4) {
			return base4.divide(factor, SCALE, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal fromBase4(final BigDecimal base4) {
			return base4.multiply(factor);
		}
	}

	/*
	 * Volume conversions, calculated to m3 (metric).
	 * L (Litre), 1 m3 = 1,000 L
	 */
	/**
	 * 
	 * 0.25 L = 0.00025 m3
	 * 
	 */
	public static class QuarterLitre extends UnitConverter {
		/**
		 * One litre, 0.001 m3, divided by this factor gives 4 of these units.
		 */
		private final BigDecimal factor = new BigDecimal("0.00025");

		@Override
		public BigDecimal toBase4(final BigDecimal base4) {
			return base4.divide(factor, SCALE, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal fromBase4(final BigDecimal base4) {
			return base4.multiply(factor);
		}
	}

	/**
	 * 
	 * 1 daL = 10 L = 0.01 m3
	 * 
	 */
	public static class Decalitre extends UnitConverter {
		/**
		 * Ten times the Litre factor, so 1 daL converts to 10 L.
		 */
		private final BigDecimal factor = new BigDecimal("0.01");

		@Override
		public BigDecimal toBase4(final BigDecimal base4) {
			return base4.divide(factor, SCALE, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal fromBase4(final BigDecimal base4) {
			return base4.multiply(factor);
		}
	}

	/**
	 * 
	 * 1 mL = 1e-6 m3
	 * 
	 */
	public static class Millilitre extends UnitConverter {
		private final BigDecimal factor = new BigDecimal("0.000001");

		@Override
		public BigDecimal toBase4(final BigDecimal base4) {
			return base4.divide(factor, SCALE, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal fromBase4(final BigDecimal base4) {
			return base4.multiply(factor);
		}
	}

	/**
	 * 
	 * 5 mL = 5e-6 m3
	 * 
	 */
	public static class FiveMillilitre extends UnitConverter {
		/**
		 * The FifteenMillilitre factor is three times this one, so one of those units converts to
		 * exactly 3 of these.
		 */
		private final BigDecimal factor = new BigDecimal("0.000005");

		@Override
		public BigDecimal toBase4(final BigDecimal base4) {
			return base4.divide(factor, SCALE, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal fromBase4(final BigDecimal base4) {
			return base4.multiply(factor);
		}
	}

	/**
	 * 
	 * 1 m3 = 1,000 L
	 * 
	 */
	public static class Litre extends UnitConverter {
		private final BigDecimal factor = new BigDecimal("0.001");

		@Override
		public BigDecimal toBase4(final BigDecimal base4) {
			return base4.divide(factor, SCALE, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal fromBase4(final BigDecimal base4) {
			return base4.multiply(factor);
		}
	}

	/**
	 * 
	 * 1 hL = 100 L = 0.1 m3
	 * 
	 */
	public static class Hectolitre extends UnitConverter {
		private final BigDecimal factor = new BigDecimal("0.1");

		@Override
		public BigDecimal toBase4(final BigDecimal base4) {
			return base4.divide(factor, SCALE, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal fromBase4(final BigDecimal base4) {
			return base4.multiply(factor);
		}
	}

	/**
	 * 
	 * 15 mL = 1.5e-5 m3
	 * 
	 */
	public static class FifteenMillilitre extends UnitConverter {
		private final BigDecimal factor = new BigDecimal("0.000015");

		@Override
		public BigDecimal toBase4(final BigDecimal base4) {
			return base4.divide(factor, SCALE, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal fromBase4(final BigDecimal base4) {
			return base4.multiply(factor);
		}
	}

	/**
	 * 
	 * 50 µL = 5e-8 m3
	 * 
	 */
	public static class FiftyMicrolitre extends UnitConverter {
		/**
		 * One millilitre, 0.000001 m3, divided by this factor gives 20 of these units.
		 */
		private final BigDecimal factor = new BigDecimal("0.00000005");

		@Override
		public BigDecimal toBase4(final BigDecimal base4) {
			return base4.divide(factor, SCALE, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal fromBase4(final BigDecimal base4) {
			return base4.multiply(factor);
		}
	}

	/**
	 * 
	 * 2 imperial gallons = 0.00909218 m3
	 * 
	 */
	public static class TwoImperialGallons extends UnitConverter {
		/**
		 * Exactly twice the ImperialGallon factor 0.00454609.
		 */
		private final BigDecimal factor = new BigDecimal("0.00909218");

		@Override
		public BigDecimal toBase4(final BigDecimal base4) {
			return base4.divide(factor, SCALE, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal fromBase4(final BigDecimal base4) {
			return base4.multiply(factor);
		}
	}

	/**
	 * 
	 * 1 imperial tablespoon = 0.0000177581640625 m3
	 * 
	 */
	public static class ImperialTablespoon extends UnitConverter {
		/**
		 * The ImperialFluidOunce factor is exactly 1.6 times this one, so 1 imperial fl oz
		 * converts to 1.6 of these units.
		 */
		private final BigDecimal factor = new BigDecimal("0.0000177581640625");

		@Override
		public BigDecimal toBase4(final BigDecimal base4) {
			return base4.divide(factor, SCALE, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal fromBase4(final BigDecimal base4) {
			return base4.multiply(factor);
		}
	}

	/**
	 * 
	 * 1 unit = 0.000000098656467013888888 m3
	 * 
	 */
	public static class ImperialSmallMeasure extends UnitConverter {
		/**
		 * The ImperialFluidDram factor divided by 36 with the repeating 8s cut off at 24 decimals;
		 * 60 of these multiply to 0.00000591938802083333328, just under the ImperialTeaspoon
		 * factor.
		 */
		private final BigDecimal factor = new BigDecimal("0.000000098656467013888888");

		@Override
		public BigDecimal toBase4(final BigDecimal base4) {
			return base4.divide(factor, SCALE, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal fromBase4(final BigDecimal base4) {
			return base4.multiply(factor);
		}
	}

	/**
	 * 
	 * 1 imperial teaspoon = 0.00000591938802083333333333 m3
	 * 
	 */
	public static class ImperialTeaspoon extends UnitConverter {
		/**
		 * A third of the tablespoon factor cut off at 26 decimals, so 3 teaspoons multiply to
		 * 0.00001775816406249999999999 m3, just under the tablespoon factor; the HALF_UP division
		 * at SCALE decides whether that shows as exactly 1.
		 */
		private final BigDecimal factor = new BigDecimal("0.00000591938802083333333333");

		@Override
		public BigDecimal toBase4(final BigDecimal base4) {
			return base4.divide(factor, SCALE, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal fromBase4(final BigDecimal base4) {
			return base4.multiply(factor);
		}
	}

	/**
	 * 
	 * 1 imperial fluid dram = 0.0000035516328125 m3
	 * 
	 */
	public static class ImperialFluidDram extends UnitConverter {
		/**
		 * Exactly one eighth of the ImperialFluidOunce factor with no truncation, so 8 of these
		 * convert to exactly 1 imperial fl oz.
		 */
		private final BigDecimal factor = new BigDecimal("0.0000035516328125");

		@Override
		public BigDecimal toBase4(final BigDecimal base4) {
			return base4.divide(factor, SCALE, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal fromBase4(final BigDecimal base4) {
			return base4.multiply(factor);
		}
	}

	/**
	 * 
	 * 1/5 imperial teaspoon = 0.00000118387760416666666666 m3
	 * 
	 */
	public static class ImperialTeaspoonFifth extends UnitConverter {
		/**
		 * One fifth of the ImperialTeaspoon factor, cut off at 26 decimals like that factor.
		 */
		private final BigDecimal factor = new BigDecimal("0.00000118387760416666666666");

		@Override
		public BigDecimal toBase4(final BigDecimal base4) {
			return base4.divide(factor, SCALE, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal fromBase4(final BigDecimal base4) {
			return base4.multiply(factor);
		}
	}

	/**
	 * 
	 * 1 imperial fl oz = 0.0000284130625 m3
	 * 
	 */
	public static class ImperialFluidOunce extends UnitConverter {
		private final BigDecimal factor = new BigDecimal("0.0000284130625");

		@Override
		public BigDecimal toBase4(final BigDecimal base4) {
			return base4.divide(factor, SCALE, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal fromBase4(final BigDecimal base4) {
			return base4.multiply(factor);
		}
	}

	/**
	 * 
	 * 1 imperial gill = 0.0001420653125 m3
	 * 
	 */
	public static class ImperialGill extends UnitConverter {
		/**
		 * Five times the ImperialFluidOunce factor, so 1 gill converts to 5 imperial fl oz.
		 */
		private final BigDecimal factor = new BigDecimal("0.0001420653125");

		@Override
		public BigDecimal toBase4(final BigDecimal base4) {
			return base4.divide(factor, SCALE, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal fromBase4(final BigDecimal base4) {
			return base4.multiply(factor);
		}
	}

	/**
	 * 
	 * 1/2 imperial pint = 0.00056826125 m3
	 * 
	 */
	public static class ImperialHalfPint extends UnitConverter {
		/**
		 * Four times the ImperialGill factor.
		 */
		private final BigDecimal factor = new BigDecimal("0.00056826125");

		@Override
		public BigDecimal toBase4(final BigDecimal base4) {
			return base4.divide(factor, SCALE, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal fromBase4(final BigDecimal base4) {
			return base4.multiply(factor);
		}
	}

	/**
	 * 
	 * 1 imperial pint = 0.0011365225 m3
	 * 
	 */
	public static class ImperialPint extends UnitConverter {
		/**
		 * Twice the ImperialHalfPint factor; four of these units make the ImperialGallon factor
		 * 0.00454609.
		 */
		private final BigDecimal factor = new BigDecimal("0.0011365225");

		@Override
		public BigDecimal toBase4(final BigDecimal base4) {
			return base4.divide(factor, SCALE, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal fromBase4(final BigDecimal base4) {
			return base4.multiply(factor);
		}
	}

	/**
	 * 
	 * 1/100 imperial teaspoon = 0.00000005919388020833333333 m3
	 * 
	 */
	public static class ImperialTeaspoonHundredth extends UnitConverter {
		/**
		 * The teaspoon factor shifted two places but still held to 26 decimals, so 100 of these
		 * give 0.00000591938802083333333300, just short of one teaspoon.
		 */
		private final BigDecimal factor = new BigDecimal("0.00000005919388020833333333");

		@Override
		public BigDecimal toBase4(final BigDecimal base4) {
			return base4.divide(factor, SCALE, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal fromBase4(final BigDecimal base4) {
			return base4.multiply(factor);
		}
	}

	/**
	 * 
	 * 1 imperial gallon = 0.00454609 m3
	 * 
	 */
	public static class ImperialGallon extends UnitConverter {
		private final BigDecimal factor = new BigDecimal("0.00454609");

		@Override
		public BigDecimal toBase4(final BigDecimal base4) {
			return base4.divide(factor, SCALE, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal fromBase4(final BigDecimal base4) {
			return base4.multiply(factor);
		}
	}

	/**
	 * 
	 * 1 US gallon = 0.003785411784 m3
	 * 
	 */
	public static class UsGallon extends UnitConverter {
		/**
		 * Exactly 231 times the CubicInch factor, so 1 US gallon converts to 231 in3.
		 */
		private final BigDecimal factor = new BigDecimal("0.003785411784");

		@Override
		public BigDecimal toBase4(final BigDecimal base4) {
			return base4.divide(factor, SCALE, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal fromBase4(final BigDecimal base4) {
			return base4.multiply(factor);
		}
	}

	/**
	 * 
	 * 1 US dry gallon = 0.00440488377086 m3
	 * 
	 */
	public static class UsDryGallon extends UnitConverter {
		private final BigDecimal factor = new BigDecimal("0.00440488377086");

		@Override
		public BigDecimal toBase4(final BigDecimal base4) {
			return base4.divide(factor, SCALE, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal fromBase4(final BigDecimal base4) {
			return base4.multiply(factor);
		}
	}

	/**
	 * 
	 * 1 US pint = 0.000473176473 m3
	 * 
	 */
	public static class UsPint extends UnitConverter {
		/**
		 * One eighth of the UsGallon factor.
		 */
		private final BigDecimal factor = new BigDecimal("0.000473176473");

		@Override
		public BigDecimal toBase4(final BigDecimal base4) {
			return base4.divide(factor, SCALE, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal fromBase4(final BigDecimal base4) {
			return base4.multiply(factor);
		}
	}

	/**
	 * 
	 * 1 US fl oz = 0.0000295735295625 m3
	 * 
	 */
	public static class UsFluidOunce extends UnitConverter {
		/**
		 * One sixteenth of the UsPint factor and 1/128 of the UsGallon factor.
		 */
		private final BigDecimal factor = new BigDecimal("0.0000295735295625");

		@Override
		public BigDecimal toBase4(final BigDecimal base4) {
			return base4.divide(factor, SCALE, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal fromBase4(final BigDecimal base4) {
			return base4.multiply(factor);
		}
	}

	/**
	 * 
	 * 1 US barrel = 0.158987294928 m3
	 * 
	 */
	public static class UsBarrel extends UnitConverter {
		/**
		 * Exactly 42 times the UsGallon factor.
		 */
		private final BigDecimal factor = new BigDecimal("0.158987294928");

		@Override
		public BigDecimal toBase4(final BigDecimal base4) {
			return base4.divide(factor, SCALE, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal fromBase4(final BigDecimal base4) {
			return base4.multiply(factor);
		}
	}

	/**
	 * 
	 * 1 imperial barrel = 0.16365924 m3
	 * 
	 */
	public static class ImperialBarrel extends UnitConverter {
		/**
		 * Exactly 36 times the ImperialGallon factor.
		 */
		private final BigDecimal factor = new BigDecimal("0.16365924");

		@Override
		public BigDecimal toBase4(final BigDecimal base4) {
			return base4.divide(factor, SCALE, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal fromBase4(final BigDecimal base4) {
			return base4.multiply(factor);
		}
	}

	/**
	 * 
	 * 1 imperial bushel = 0.03636872 m3
	 * 
	 */
	public static class ImperialBushel extends UnitConverter {
		/**
		 * Eight times the ImperialGallon factor and twice the ImperialPeck factor.
		 */
		private final BigDecimal factor = new BigDecimal("0.03636872");

		@Override
		public BigDecimal toBase4(final BigDecimal base4) {
			return base4.divide(factor, SCALE, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal fromBase4(final BigDecimal base4) {
			return base4.multiply(factor);
		}
	}

	/**
	 * 
	 * 1 imperial peck = 0.01818436 m3
	 * 
	 */
	public static class ImperialPeck extends UnitConverter {
		private final BigDecimal factor = new BigDecimal("0.01818436");

		/**
		 * As in every toBase4 here, a zero input comes back as zero carrying SCALE decimal places,
		 * which ConversionHelper.convert replaces with plain BigDecimal.ZERO.
		 */
		@Override
		public BigDecimal toBase4(final BigDecimal base4) {
			return base4.divide(factor, SCALE, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal fromBase4(final BigDecimal base4) {
			return base4.multiply(factor);
		}
	}
}
