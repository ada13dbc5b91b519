package chemistry.search;

import java.util.List;

/**
 * Told on the main thread when a {@link SearchTask} starts and when its results are ready.
 *
 * @param <E> the item type
 */
public interface ResultCallback<E> {
    /** Called before the search starts. */
    void onStart();

    /**
     * Called with the items found.
     *
     * @param result the matching items, possibly empty
     */
    void onResult(List<E> result);
}
