/*
 * A final package-private class whose only method, open, ignores its key, random source and
 * parameters and returns null.
 */
package units.table;

import java.security.AlgorithmParameters;
import java.security.Key;
import java.security.SecureRandom;

final class KeyedOpener {
    protected Appendable open(Key key, IllegalStateException illegalStateException, SecureRandom secureRandom, AlgorithmParameters algorithmParameters) {
        return null;
    }
}
