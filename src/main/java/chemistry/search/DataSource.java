package chemistry.search;

import java.util.List;

/**
 * Source of items that a {@link SearchTask} searches.
 *
 * @param <E> the item type
 */
public interface DataSource<E> {
    /**
     * Finds the items that match the query.
     *
     * @param searchQuery the query parts; what each part means is up to the source
     * @return the matching items, in a new list
     */
    List<E> search(String[] searchQuery);
}
