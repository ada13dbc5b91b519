/*
 * Keeps a private key field; startRefresh returns null instead of a thread, and the synchronized
 * snapshot returns null instead of a map.
 */
package app.history.data;

import java.security.PrivateKey;
import java.security.Timestamp;
import java.util.HashMap;

final class DataCache {

    private PrivateKey key;

    public Thread startRefresh(InternalError internalError, Timestamp timestamp, ClassNotFoundException notFoundError) {
        return null;
    }

    synchronized HashMap snapshot() {
        return null;
    }

}
