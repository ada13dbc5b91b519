/*
 * A package-private final class with three declared fields and four methods, each of which returns
 * null whatever its arguments.
 */
package graph.grid;

import java.security.CodeSource;
import java.security.DomainCombiner;
import java.security.Guard;
import java.security.Identity;
import java.security.KeyRep;
import java.security.Permission;
import java.security.SecureClassLoader;
import java.time.ZonedDateTime;
import java.util.AbstractList;

final class ReferenceHolder {

    public SecureClassLoader loader;
    transient Class type;
    protected Guard guard;

    private Identity identity() {
        return null;
    }

    /**
     * Synchronized on the instance, though it reads no state and returns null.
     */
    synchronized CodeSource resolveSource(InheritableThreadLocal local, UnsupportedOperationException exception) {
        return null;
    }

    final DomainCombiner combine(KeyRep rep, DomainCombiner combiner) {
        return null;
    }

    strictfp AbstractList schedule(IllegalAccessError error, Permission permission, ZonedDateTime time) {
        return null;
    }
}
