/*
 * Keeps a LongBuffer shared by all instances, a volatile per-instance one, and a static method
 * returning null.
 */
package app.units.convert2;

import java.nio.LongBuffer;

abstract class LongBufferHolder {

    static LongBuffer sharedBuffer;

    static ThreadGroup threadGroup(TypeNotPresentException typeNotPresentException) {
        return null;
    }

    volatile LongBuffer volatileBuffer;
}
