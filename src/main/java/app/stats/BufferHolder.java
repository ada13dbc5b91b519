/*
 * Package-private holder with a transient MappedByteBuffer field and four methods that each return
 * null without reading their arguments; createPolicy is synchronized on the instance.
 */
package app.stats;

import app.dialog.VectorSizeDialog;

import java.nio.MappedByteBuffer;
import java.security.Key;
import java.security.PolicySpi;
import java.security.Security;
import java.security.SignatureException;

final class BufferHolder {
	synchronized PolicySpi createPolicy(Float aFloat) {
		return null;
	}

	private Key getKey() {
		return null;
	}

	public Long findValue(VectorSizeDialog key, NoSuchFieldException e) {
		return null;
	}

	final SignatureException buildException(NoSuchMethodError e, IllegalThreadStateException e1, AbstractMethodError e2, Security policy) {
		return null;
	}

	transient MappedByteBuffer mappedBuffer;
}
