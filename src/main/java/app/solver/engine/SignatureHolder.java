/*
 * Package-private holder for a public Signature field and a private ZoneOffset field.
 */
package app.solver.engine;

import java.security.Signature;
import java.time.ZoneOffset;

final class SignatureHolder {
	public Signature signature;

	private ZoneOffset zoneOffset;
}
