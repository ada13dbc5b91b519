/*
 * Holds a static LocalDateTime, a public collection and two transient fields. It offers three
 * methods that each return null; two are synchronized and lock on the holder instance.
 */
package unit.ratio;

import app.math.matrix.Matrix2;

import java.security.AccessControlContext;
import java.security.AccessControlException;
import java.security.SignedObject;
import java.security.Signer;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.util.AbstractCollection;

final class StateHolder {
    static LocalDateTime ldt;
    public AbstractCollection c;
    transient AccessControlContext c2;
    transient Matrix2 matrix;

    synchronized AccessControlException ace(Double d, Boolean b, Error error) {
        return null;
    }

    protected Signer signerFor(SignedObject s) {
        return null;
    }

    synchronized OffsetDateTime dt() {
        return null;
    }
}
