/*
 * Groups static, instance and final methods that each return null whatever arguments they get. It
 * also holds static and volatile fields that no code here assigns, so reading them yields null
 * until something outside this class sets them.
 */
package app.settings.screen;

import java.security.AlgorithmParametersSpi;
import java.security.KeyStoreException;
import java.security.Timestamp;
import java.security.UnrecoverableEntryException;
import java.time.DayOfWeek;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.util.regex.Matcher;

public class SharedPlaceholders {

    /**
     * Ignores all four arguments and returns null.
     */
    static IndexOutOfBoundsException createIndexError(Comparable comparable, UnsupportedOperationException operationException,
                                                      Timestamp timestamp, InternalError internalError) {
        return null;
    }

    private Integer getTimeValue(LocalTime time, OffsetDateTime dateTime) {
        return null;
    }

    final AlgorithmParametersSpi createAlgorithmParams(KeyStoreException keyStoreException, VirtualMachineError virtualMachineError) {
        return null;
    }

    protected UnrecoverableEntryException createRecoveryError(DayOfWeek dayOfWeek) {
        return null;
    }

    static Matcher matcherCache;

    volatile StringBuffer cachedBuffer;

    volatile InstantiationException cachedException;
}
