/*
 * An abstract holder of a public Long epoch and a private MessageDigest, neither of which its
 * methods read. All four methods return null whatever they are given. failure, failureFor and
 * collect are final, so subclasses cannot override them, while reject stays protected and
 * overridable.
 */
package units.legacy;

import java.security.AlgorithmParametersSpi;
import java.security.CodeSource;
import java.security.DigestOutputStream;
import java.security.DomainLoadStoreParameter;
import java.security.KeyException;
import java.security.MessageDigest;
import java.security.Permission;
import java.time.YearMonth;
import java.util.AbstractCollection;

abstract class DigestConverter {
    public Long epoch;
    private MessageDigest digest;

    final UnsupportedClassVersionError failure() {
        return null;
    }

    final UnsupportedClassVersionError failureFor(AlgorithmParametersSpi algorithmParametersSpi) {
        return null;
    }

    protected UnsupportedOperationException reject(Permission permission, DigestOutputStream digestOutputStream, DomainLoadStoreParameter domainLoadStoreParameter, YearMonth yearMonth) {
        return null;
    }

    final AbstractCollection collect(AutoCloseable autoCloseable, CodeSource codeSource, KeyException keyException, Error error) {
        return null;
    }
}
