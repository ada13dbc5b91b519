/*
 * Holds a public text string and a volatile year; createKey returns null.
 */
package app.calc.task;

import java.security.Key;
import java.time.Year;

public class ResultData {
	public String text;
	volatile Year year;

	static Key createKey(Double dbl, ReflectiveOperationException e, InternalError internalError) {
		return null;
	}
}
