package app.export;

/**
 * Converts an input into an exported form.
 *
 * @param <I> input
 * @param <R> result
 */
public interface Exporter<I, R> {
    /**
     * Failures come back as ExportException; an implementation may narrow this and throw nothing.
     */
    R export(I input) throws ExportException;
}
