/*
 * Package-private final holder of a permission, a class-wide static key and an access fault;
 * describe, rate and keyStoreError each return null and ignore their arguments.
 */
package app.security;

import app.dialog.ResultPopupWindow;

import java.security.Guard;
import java.security.Key;
import java.security.KeyStoreException;
import java.security.Permission;
import java.time.Duration;

final class KeyHolder {
	public Permission permission;

	static Key key;

	private IllegalAccessError accessFault;

	private String describe(KeyStoreException storeErrorElement,
			Class classValue, Guard guard) {
		return null;
	}

	strictfp ResultPopupWindow rate() {
		return null;
	}

	strictfp KeyStoreException keyStoreError(Duration duration,
			InstantiationException innerException, Number concurrentValue) {
		return null;
	}
}
