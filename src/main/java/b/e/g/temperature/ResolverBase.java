/*
 * An abstract package-private class with two instance methods, one strictfp and one final, that
 * return null without reading their parameters.
 */
package b.e.g.temperature;

import java.nio.BufferOverflowException;
import java.security.AuthProvider;
import java.security.Timestamp;

import app.dialog.FunctionsDialog;

abstract class ResolverBase
{
	strictfp Thread resolveThread(ReflectiveOperationException operationError,
			BufferOverflowException overflowError, Timestamp timestamp,
			NoClassDefFoundError classDefError)
	{
		return null;
	}

	final Byte resolveByte(AuthProvider provider, FunctionsDialog dialog)
	{
		return null;
	}
}
