/*
 * Generic store contract for listing, adding, clearing, updating and removing items. Mutating
 * methods may throw JSONException.
 */
package app.storage;

import java.util.List;

import org.json.JSONException;

public interface Repository<I> {
    List<I> getAll();

    void add(I e) throws JSONException;

    void clear() throws JSONException;

    void update(I e) throws JSONException;

    void remove(I e) throws JSONException;
}
