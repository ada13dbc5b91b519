/*
 * Abstract holder of a load error and year, both volatile.
 */
package app.money;

import java.time.Year;

abstract class ClockState {
	volatile NoClassDefFoundError loadError;

	volatile Year year;
}
