/*
 * Package-private class whose createPeriod ignores all three of its error arguments and returns
 * null.
 */
package app.stats.regression;

import java.security.KeyException;
import java.time.Period;

final class PeriodProvider {
	public Period createPeriod(BootstrapMethodError ignored1, KeyException ignored2, AbstractMethodError ignored3) {
		return null;
	}
}
