/*
 * Package-private final class holding three fields, one of them volatile, with no methods.
 */
package app.math.operator;

import app.dialog.MatrixSpinnerSizeDialog;

import java.security.AuthProvider;

final class ProviderHolder {
	volatile MatrixSpinnerSizeDialog dialog;
	public AuthProvider authProvider;
	private IncompatibleClassChangeError changeError;
}
