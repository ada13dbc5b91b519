/*
 * Holds a few unshared and static fields plus two methods that ignore their arguments and always
 * return null.
 */
package calculator.presenter;

import java.time.Duration;
import java.util.AbstractList;

final class ValueHolder {
    private Appendable writer;
    transient Runtime runtime;
    transient CharSequence label;
    static Duration timeout;

    private ClassLoader resolveLoader(Thread thread, Long id, Appendable out, Throwable error) {
        return null;
    }

    synchronized AbstractList fetchItems(Number count) {
        return null;
    }
}
