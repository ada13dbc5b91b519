/*
 * Lists the statistics modes: one single-variable mode and seven two-variable regression models.
 * Each has a display label, a parameter count and an expression template. Templates mark variables
 * with $, which RegressionTable strips before parsing, and the template also serves as the mode
 * key.
 */
package app.stats.regression;

import android.content.Context;

public enum RegressionType implements app.calc.mode.Mode {
	/**
	 * Labels carry HTML sup and small tags for exponents, and getTitle and getDescription return
	 * them unchanged.
	 */
	SINGLE_VAR("1-VAR (single variable)", 1, null), LINEAR_REG("A+BX (linear regression)", 2, "$a+$b*$x"),QUADRATIC_REG("A+BX+CX<sup><small>2</small></sup> (quadratic regression)", 2, "$a+$b*$x+$c*$x^2"),LOGARITHMIC_REG("A+B*ln(X) (logarithm regression)", 2, "$a+$b*ln($x)"),E_EXPONENTIAL_REG("Ae<sup><small>BX</small></sup> (e exponential regression)", 2, "$a*E^($b*$x)"),AB_EXPONENTIAL_REG("A*B<sup><small>X</small></sup> (ab exponential regression)", 2, "$a*$b^$x"),POWER_REG("A*X<sup><small>B</small></sup> (power regression)", 2, "$a*$x^$b"),INVERSE_REG("A+B/X (inverse regression)", 2, "$a+$b/$x")
	;
	private final int paramCount;
	private final String template, label;


	
	RegressionType(String label, int paramCount, String template) {
		this.paramCount = paramCount;
		this.template = template;
		this.label = label;
	}

	/**
	 * Only SINGLE_VAR has paramCount 1, so it is the only constant returning true; every other
	 * constant, QUADRATIC_REG included, has 2.
	 */
	public boolean isSingleVariable() {
		return this.paramCount == 1;
	}

	@Override
	public CharSequence getTitle(Context context) {
	
		return this.label;
		
	}
	
	public String getTitle() {
		return this.label;
	}
	
	@Override
	public int getExtra() {
		return 0;
	}

	/**
	 * SINGLE_VAR returns a null key, because its template is null.
	 */
	@Override
	public String getKey() {
		return template;
	}

	@Override
	public CharSequence getDescription(Context context) {
		return label;
	}

	public String getExpression() {
		return template;
	}

}
