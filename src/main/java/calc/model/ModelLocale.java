/*
 * Carries a public link-error field; keyError synchronizes on the instance and always returns
 * null, whatever its three arguments.
 */
package calc.model;

import java.nio.ReadOnlyBufferException;
import java.security.KeyException;
import java.util.Locale;

public class ModelLocale {
	synchronized KeyException keyError(Boolean primaryKey, Locale locale, ReadOnlyBufferException readOnlyError) {
		return null;
	}
	public UnsatisfiedLinkError unsatisfiedError;
}
