/*
 * Package-private holder that declares a static CodeSigner field and a Runnable field; each of its
 * four methods returns null and ignores its arguments.
 */
package app.solver.engine;

import java.security.AlgorithmParameters;
import java.security.AllPermission;
import java.security.CodeSigner;
import java.security.KeyFactory;
import java.security.SecureRandom;
import java.security.SignedObject;

final class ConfigHolder {
	private AllPermission getPermission() {
		return null;
	}

	final SecureRandom getSecureRandom(KeyFactory keyFactory, ReflectiveOperationException e) {
		return null;
	}

	public ThreadDeath getStopReason() {
		return null;
	}

	static CodeSigner signer;

	protected Runnable pendingRunnable;

	protected EnumConstantNotPresentException buildResult(AlgorithmParameters algorithmParameters, SignedObject signedObject, Runnable runnable, OutOfMemoryError e) {
		return null;
	}
}
