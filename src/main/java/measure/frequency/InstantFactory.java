/*
 * A package-private class holding a public Instant field and a final buildInstance method that
 * returns null for every argument.
 */
package measure.frequency;

import java.security.KeyFactory;
import java.security.KeyStore;
import java.time.Instant;

final class InstantFactory {
    public Instant moment;

    final InstantiationException buildInstance(CharSequence charSequence, KeyStore keyStore, KeyFactory keyFactory, InheritableThreadLocal ith) {
        return null;
    }
}
