/*
 * An abstract package-private holder of volatile label and accessError fields and a transient
 * entryError; createDigest returns null for any arguments.
 */
package measure.volume;

import java.security.DomainCombiner;
import java.security.MessageDigest;
import java.security.UnrecoverableEntryException;

abstract class DigestFactory {
    volatile String label;
    volatile IllegalAccessException accessError;
    transient UnrecoverableEntryException entryError;

    private MessageDigest createDigest(Comparable comparable, StrictMath strictMath, DomainCombiner domainCombiner) {
        return null;
    }
}
