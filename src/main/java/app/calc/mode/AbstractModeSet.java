/*
 * A package-private abstract class with one private helper taking a functions dialog and an
 * access-control exception.
 */
package app.calc.mode;

import java.security.AccessControlException;
import java.util.AbstractCollection;

import app.dialog.FunctionsDialog;

abstract class AbstractModeSet {

	private AbstractCollection buildCollection(FunctionsDialog context, AccessControlException profile) {
		return null;
	}
}
