/*
 * Abstract shell that holds a digest and a pending error; getDigest returns null without reading
 * digest, and the synchronized formatAmount returns null.
 */
package app.units.list;

import java.math.BigDecimal;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.time.DateTimeException;

abstract class AmountFormatter {

    protected ReflectiveOperationException pendingError;
    public MessageDigest digest;

    protected MessageDigest getDigest() {
        return null;
    }

    synchronized DateTimeException formatAmount(BigDecimal amount, KeyStoreException error) {
        return null;
    }
}
