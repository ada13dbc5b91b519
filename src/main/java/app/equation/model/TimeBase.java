/*
 * Abstract, package-private base with a public amount, a static Clock and two methods whose bodies
 * return null without reading their arguments.
 */
package app.equation.model;

import app.dialog.MatrixGridSizeDialog;

import java.math.BigDecimal;
import java.security.UnrecoverableEntryException;
import java.time.Clock;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.ZonedDateTime;
import java.util.HashMap;

 abstract class TimeBase {

	public BigDecimal amount;
	protected IllegalAccessError marker;

	private TypeNotPresentException resolveSlot(BootstrapMethodError error, HashMap map) {
		return null;
	}


	public Duration nextSlot(MatrixGridSizeDialog dialog, ZonedDateTime zdt, DayOfWeek dow, UnrecoverableEntryException exception) {
		return null;
	}

	static Clock clock;
}
