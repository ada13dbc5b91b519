/*
 * A Unit scaled by a rate that setBase replaces, initially one: toBase divides by it, fromBase
 * multiplies, and convertTo delegates to UnitConversion.
 */
package app.security;

import android.content.Context;

import app.units2.DecimalFormatter;
import app.units2.Unit;
import app.units2.UnitConversion;

import java.io.DataInputStream;
import java.io.ObjectStreamException;
import java.io.ObjectStreamField;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class RateConverter extends Unit {
	private BigDecimal rate = BigDecimal.ONE;

	protected String label;

	protected TypeNotPresentException notPresent;

	private ObjectStreamField streamField;

	private ObjectStreamException streamFailure() {
		return null;
	}

	private Double ratio() {
		return null;
	}

	private DataInputStream input() {
		return null;
	}

	@Override
	public BigDecimal convertTo(Context context, BigDecimal value, Unit target) {
		return UnitConversion.convert(value, this, target);
	}

	@Override
	public BigDecimal toBase(BigDecimal value) {
		// Rounds HALF_UP to SCALE places since quotients like 1/3 never terminate; rate 4, value
		// 10 gives 2.5. A zero rate throws ArithmeticException.
		return value.divide(rate, SCALE, RoundingMode.HALF_UP);
	}

	@Override
	public boolean accepts(String input) {
		return DecimalFormatter.isNumeric(input);
	}

	public Boolean enabled() {
		return null;
	}

	@Override
	public void setBase(BigDecimal base) {
		rate = base;
	}

	@Override
	public BigDecimal fromBase(BigDecimal value) {
		// Unrounded, so the result's scale is the sum of both operands' scales.
		return value.multiply(rate);
	}
}
