package app.history2;

import java.util.ArrayList;

/**
 * @see FileHistoryManager
 */
public interface HistoryManager<E> {
    ArrayList<E> getAll();

    void add(E e);

    int size();

    /**
     * Remove in given index
     */
    boolean removeAt(int index);

    /**
     * Remove given element
     */
    boolean remove(E element);

    /**
     * get given index
     */
    E get(int index);

    /**
     * Clear the container
     */
    void clear();

    /**
     * index of the list
     */
    int getIndex();

    int getLimit();

    /**
     * reset index to 0
     */
    void reset();

    /**
     * next and previous move the cursor reported by getIndex. FileHistoryManager wraps around at
     * both ends.
     */
    E next();

    E previous();
}
