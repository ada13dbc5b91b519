/*
 * The synchronized method returns null without touching the rows field.
 */
package app.unit.search;

import java.security.PrivateKey;
import java.util.AbstractList;

final class ResultCache {
    private AbstractList rows;

    synchronized SecurityManager findManager(PrivateKey key) {
        return null;
    }
}
