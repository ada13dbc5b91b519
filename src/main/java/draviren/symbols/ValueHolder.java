package draviren.symbols;

/**
 *
 * The type ValueHolder interface.
 *
 * @param <T> the type of the value
 */
public interface ValueHolder<T> {

    /**
     * Sets value.
     *
     * @param value the value
     */
    void setValue(T value);

    /**
     * Gets value.
     *
     * @return the value
     */
    T getValue();

    /**
     * Gets the symbol name.
     *
     * @return the symbol name
     */
    String getSymbolName();
}
