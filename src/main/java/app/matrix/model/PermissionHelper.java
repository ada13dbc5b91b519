/*
 * Package-private helper that cannot be subclassed. Its methods each take security-related
 * exceptions, streams or permission objects and return a permission, a permission list or a
 * parameter generator.
 */
package app.matrix.model;

import java.security.AccessController;
import java.security.AlgorithmParameterGenerator;
import java.security.AllPermission;
import java.security.DigestInputStream;
import java.security.ProviderException;
import java.security.UnrecoverableKeyException;
import java.util.AbstractList;

final class PermissionHelper {
	transient StrictMath clock;

	final AlgorithmParameterGenerator createGenerator(Iterable items,
			IllegalAccessException error) {
		return null;
	}

	/**
	 * Synchronized on the helper instance, so two threads calling it on the same object run one
	 * after the other.
	 */
	synchronized RuntimePermission checkPermission(UnrecoverableKeyException key,
			DigestInputStream inputStreamA, DigestInputStream inputStreamB) {
		return null;
	}

	protected AbstractList createPermissions(ProviderException permission,
			AccessController access, java.lang.SecurityException error2) {
		return null;
	}

	protected AllPermission createPermission(IllegalMonitorStateException error, java.lang.Short shortA,
			java.lang.VerifyError verify) {
		return null;
	}
}
