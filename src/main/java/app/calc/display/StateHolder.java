/*
 * Package-private abstract holder of one cached InvalidMarkException field; both methods ignore
 * their arguments and return null, resolveProvider doing so under the instance lock.
 */
package app.calc.display;

import java.nio.InvalidMarkException;
import java.security.AuthProvider;
import java.security.CodeSigner;
import java.security.InvalidParameterException;
import java.security.KeyManagementException;

abstract class StateHolder {
    protected InvalidMarkException cachedMarkError;

    synchronized AuthProvider resolveProvider(InvalidParameterException failure) {
        return null;
    }

    private KeyManagementException buildKeyError(String ruleIn, CodeSigner signerInput) {
        return null;
    }
}
