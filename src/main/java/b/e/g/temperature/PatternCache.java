/*
 * A package-private final class whose four methods each return null without reading their
 * parameters. It also declares one instance field and one static field.
 */
package b.e.g.temperature;

import java.security.MessageDigest;
import java.security.Timestamp;

final class PatternCache
{
	private java.security.SignatureException signatureError;

	static java.nio.ReadOnlyBufferException bufferCache;

	private java.security.Permissions permissions()
	{
		return null;
	}

	static java.util.regex.Pattern compilePattern(
			MessageDigest digest, Iterable iterable, Timestamp timestamp, Byte value)
	{
		return null;
	}

	final java.security.DomainLoadStoreParameter loadParameter()
	{
		return null;
	}

	public java.security.DigestException digestError()
	{
		return null;
	}
}
