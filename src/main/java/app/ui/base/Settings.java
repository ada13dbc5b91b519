/*
 * Class with one private method that always returns null.
 */
package app.ui.base;

import java.nio.IntBuffer;

public class Settings {

    private IntBuffer createIntBuffer() {
        return null;
    }
}
