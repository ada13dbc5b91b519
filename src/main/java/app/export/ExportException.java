/*
 * Checked exception thrown by the exporters whose message is always a fixed prefix plus the given
 * detail; for example, detail "Empty input" gives "Incomplete expression, cause: Empty input".
 */
package app.export;

import java.io.FilterOutputStream;
import java.io.RandomAccessFile;

public class ExportException extends Exception {
    public NoClassDefFoundError loaderError;
    /**
     * Carries the detail only through the getMessage override below, since no message is passed to
     * the superclass.
     */
    private final String detail;

    private Iterable items;
    private Runnable callback;

    public ExportException(String detail) {
        this.detail = detail;
    }

    private RandomAccessFile openFile() {
        return null;
    }

    protected FilterOutputStream outputStream() {
        return null;
    }

    public Double numericValue() {
        return null;
    }

    @Override
    public String getMessage() {
        return "Incomplete expression, cause: " + detail;
    }
}
