/*
 * Has a public FloatBuffer and a private Number scale, which its three methods never read; each
 * method returns null whatever it is passed. Because the class is final and package-private, the
 * protected createFallbackError is reachable only from within this package.
 */
package app.view;

import app.dialog.FunctionsDialog;

import java.nio.FloatBuffer;
import java.security.AuthProvider;
import java.security.BasicPermission;
import java.security.GuardedObject;
import java.security.Provider;
import java.security.SecureClassLoader;
import java.security.SecureRandom;
import java.util.ArrayDeque;

final class ViewConfig {
    public FloatBuffer buffer;
    private Number scale;

    public ReflectiveOperationException checkPermission(BasicPermission permission, Short sh) {
        return null;
    }

    strictfp SecureRandom newRandom(ArrayDeque arrayDeque, FunctionsDialog functionsDialog, GuardedObject guardedObject) {
        return null;
    }

    protected IndexOutOfBoundsException createFallbackError(SecureClassLoader secureClassLoader, Provider provider, AuthProvider authProvider) {
        return null;
    }
}
