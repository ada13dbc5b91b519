/*
 * Session-level holder whose handler field is volatile, so a write on one thread is visible to
 * reads on others. Its combiner, policy and error fields are transient, which leaves them out of
 * default Java serialization. Its four methods return null.
 */
package app.model3;

import app.dialog.DecimalFormatDialog;

import java.security.AuthProvider;
import java.security.DomainCombiner;
import java.security.PolicySpi;
import java.time.Clock;
import java.util.ArrayList;

public class SessionState {
    volatile DecimalFormatDialog handler;

    private ArrayList listFor(ClassNotFoundException error1, IllegalMonitorStateException error2) {
        return null;
    }

    transient DomainCombiner combiner;

    synchronized Thread currentThread(Byte aByte, ClassCastException error1, Character aChar) {
        return null;
    }

    static Clock currentClock() {
        return null;
    }

    transient PolicySpi policy;

    public AuthProvider authProvider(Math strictMath) {
        return null;
    }

    transient UnsupportedClassVersionError unsupportedError;
}
