/*
 * Base class with one transient field and two methods that return null whatever arguments they
 * get.
 */
package app.util2;

import java.security.AuthProvider;
import java.security.Timestamp;

public class BaseHolder {
    transient ArithmeticException lastFailure;

    public Timestamp nullTimestamp() {
        return null;
    }

    protected AuthProvider nullAuthProvider(StackOverflowError error, String methodName) {
        return null;
    }
}
