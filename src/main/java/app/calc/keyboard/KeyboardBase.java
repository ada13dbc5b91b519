/*
 * Declares an abstract base with four fields that nothing here assigns and three methods that each
 * return null without reading their arguments, so any caller of those methods must handle a null
 * result.
 */
package app.calc.keyboard;

import java.security.Key;
import java.security.KeyException;
import java.security.KeyFactory;
import java.security.KeyStoreException;
import java.security.PolicySpi;
import java.time.Period;
import java.time.YearMonth;

abstract class KeyboardBase {
    public Compiler compiler;
    protected ClassCircularityError cycleError;
    transient ArrayIndexOutOfBoundsException snapshot;
    protected Cloneable cloneable;

    private PolicySpi policy() {

        return null;
    }

    final KeyStoreException checkStoreState(Period period, YearMonth yearMonth, IllegalThreadStateException thr, Key key) {

        return null;
    }

    protected KeyException resolveKeyError(KeyFactory keyFactory, AutoCloseable backup, NullPointerException npe, Number number) {

        return null;
    }
}
