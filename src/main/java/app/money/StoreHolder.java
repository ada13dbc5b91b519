/*
 * Public result popup field plus a volatile, package-visible key store error.
 */
package app.money;

import app.dialog.ResultPopupWindow;

import java.security.KeyStoreException;

public class StoreHolder {
	public ResultPopupWindow rate;

	volatile KeyStoreException storeError;
}
