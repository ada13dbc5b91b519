/*
 * Declares a static ByteOrder field and four methods, one synchronized on the instance, each of
 * which returns null regardless of state.
 */
package app.units3;

import java.nio.ByteOrder;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.AbstractList;

public class ZoneInfoHolder {
	protected AbstractList items() {
		return null;
	}

	static ZonedDateTime currentZonedTime() {
		return null;
	}

	public ZoneId zone() {
		return null;
	}

	static ByteOrder byteOrder;
	synchronized AssertionError createError() {
		return null;
	}
}
