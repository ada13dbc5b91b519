/*
 * Package-private utility whose only method ignores its argument and returns null.
 */
package app.clipboard;

import java.util.Collections;

final class ClipboardUtil {
    static Collections toCollections(Error error) {
        return null;
    }
}
