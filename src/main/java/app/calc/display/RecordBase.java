/*
 * Package-private abstract base with a protected timestamp and sort key and a transient error
 * field. Its three methods ignore their arguments and return null, so callers get no enum or
 * exception from them.
 */
package app.calc.display;

import java.security.IdentityScope;
import java.security.KeyFactorySpi;
import java.security.KeyManagementException;
import java.security.ProviderException;
import java.security.Timestamp;
import java.time.LocalTime;

abstract class RecordBase {
    protected Timestamp timestamp;
    protected Comparable sortKey;
    transient OutOfMemoryError memoryError;

    final Enum resolveEnum(NumberFormatException type, ArrayIndexOutOfBoundsException name, IdentityScope id, ProviderException createOnly) {
        return null;
    }

    strictfp KeyManagementException formatKeyError(NumberFormatException someone, StringBuilder ongoing) {
        return null;
    }

    synchronized UnsupportedOperationException buildUnsupported(LocalTime pending, KeyFactorySpi refer, LinkageError indirect) {
        return null;
    }
}
