/*
 * Abstract class whose only method, spawnThread, returns null whatever it is passed.
 */
package app.data;

import java.nio.IntBuffer;

abstract class Dispatcher {
    static Thread spawnThread(IntBuffer buffer, ClassCastException e) {
        return null;
    }
}
