/*
 * Package-private final class with a protected raw AbstractMap field and a transient Runtime
 * field. Its three methods ignore their arguments and return null; getLongValue and getPolicy
 * share the instance lock.
 */
package app.state;

import java.security.AccessController;
import java.security.PolicySpi;
import java.security.SecureRandomSpi;
import java.time.OffsetTime;
import java.util.AbstractMap;

import app.dialog.DecimalFormatDialog;

final class StateHolder {

    private AccessController getAccessController(OffsetTime offsetTime, DecimalFormatDialog dialog) {
        return null;
    }

    protected AbstractMap map;

    transient Runtime runtime;

    synchronized Long getLongValue(NegativeArraySizeException negativeArraySizeException, Cloneable cloneable, StringBuilder stringBuilder) {
        return null;
    }

    synchronized PolicySpi getPolicy(NoSuchMethodError noSuchMethodError, SecureRandomSpi secureRandomSpi) {
        return null;
    }
}
