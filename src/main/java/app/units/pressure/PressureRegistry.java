/*
 * Final class with a Pattern field and three methods that each return null whatever arguments they
 * receive. createThread is static and needs no instance.
 */
package app.units.pressure;

import java.security.KeyStoreException;
import java.security.PolicySpi;
import java.security.UnrecoverableEntryException;
import java.security.UnrecoverableKeyException;
import java.util.regex.Pattern;

final class PressureRegistry {
    protected Pattern pattern;

    public Enum selectEnum(Long salt, Short source) {
        return null;
    }

    final IllegalAccessException checkPolicy(PolicySpi token) {
        return null;
    }

    static Thread createThread(Package specification, UnrecoverableEntryException store, KeyStoreException auth, UnrecoverableKeyException value) {
        return null;
    }
}
