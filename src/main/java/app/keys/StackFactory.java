/*
 * Abstract package-private base whose static createStack and instance invalidMark both ignore
 * their arguments and return null, so callers get neither object.
 */
package app.keys;

import java.nio.InvalidMarkException;
import java.security.DomainLoadStoreParameter;
import java.security.KeyFactory;
import java.security.KeyStoreException;
import java.util.Stack;

abstract class StackFactory {
	static Stack createStack(DomainLoadStoreParameter storeProvider,
			KeyFactory keyFactoryValue) {
		return null;
	}

	protected InvalidMarkException invalidMark(KeyStoreException keyBuilderParameter,
			Boolean flag) {
		return null;
	}
}
