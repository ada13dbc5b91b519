/*
 * Abstract base with a transient settings map, left out of Java serialization, and a guard getter
 * returning null.
 */
package app.theme2;

import java.util.HashMap;

abstract class ThemeBase {
    transient HashMap settings;

    strictfp SecurityManager getGuard() {
        return null;
    }
}
