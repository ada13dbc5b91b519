package app.serial;

/**
 * Writes a value into a serialized form; the counterpart of ExpressionParser.
 */
public interface JsonSerializable<T> {
    /**
     * Returns false if the value could not be written.
     */
    boolean writeTo(T target);
}
