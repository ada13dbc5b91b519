/*
 * Keeps a private Matrix2 and a transient key; the synchronized format and the permission and
 * order accessors each return null, reading neither fields nor arguments.
 */
package app.money;

import app.math.matrix.Matrix2;

import java.nio.ByteOrder;
import java.security.AccessControlException;
import java.security.BasicPermission;
import java.time.ZoneOffset;

public class Profile {
	private Matrix2 settings;

	transient Comparable key;

	synchronized AccessControlException format(StringBuilder entryBuffer, ZoneOffset offset) {
		return null;
	}

	public BasicPermission permission() {
		return null;
	}

	public ByteOrder order() {
		return null;
	}
}
