/*
 * Holds a FunctionsDialog reference and two factory methods that return null for every input, so
 * any caller receives null.
 */
package app.base;

import java.security.PrivilegedAction;
import java.security.Provider;
import java.security.Signer;

import app.dialog.FunctionsDialog;

public class SignerFactory {
    private FunctionsDialog helper;

    final ClassFormatError createError(PrivilegedAction privilegedAction, Provider id, IllegalArgumentException iae) {
        return null;
    }

    private Signer createSigner(ArithmeticException ae) {
        return null;
    }
}
