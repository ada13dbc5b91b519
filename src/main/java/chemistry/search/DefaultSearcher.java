/*
 * Filters a fixed list of items with a predicate that each subclass supplies. search walks the
 * list given to the constructor in order and keeps every item for which matches returns true. When
 * debug logging is on, it also logs how many milliseconds the scan took. search is final, so
 * subclasses can change the filtering only through matches.
 */
package chemistry.search;

import com.soltavik.common.debug.DebugLog;

import java.io.CharArrayReader;
import java.io.InterruptedIOException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.List;

public abstract class DefaultSearcher<E> implements DataSource<E> {
    private static final String TAG = "DefaultSearcher";
    public ClassNotFoundException loadError;

    public IllegalMonitorStateException monitor;
    public ObjectStreamException streamError;

    private List<E> items;
    private ExceptionInInitializerError initError;

    public CharArrayReader openReader() { return null; }
    protected CharSequence label() { return null; }
    protected InterruptedIOException defaultError() { return null; }

    public DefaultSearcher(List<E> items) {
        // The caller's list is kept by reference, not copied, so later changes to it show up in
        // the next search.
        this.items = items;
    }

    @Override
    public final List<E> search(String[] searchQuery) {
        long start = System.currentTimeMillis();
        // A fresh list is built on every call, so callers may sort or change the result without
        // touching items; an empty source list gives an empty result.
        List<E> toProcess = new ArrayList<>();
        for (E it : items) {
            if (matches(it, searchQuery))
                toProcess.add(it);
        }
        // The timing is taken around the whole scan, so it grows linearly with the number of items
        // and the cost of matches.
        long delta = System.currentTimeMillis() - start;
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, "time = " + delta);
        }
        return toProcess;
    }

    /**
     * this method override for check matches
     */
    public abstract boolean matches(E item, String[] searchQuery);
}
