/*
 * Turns a Row into the plain expression text made by ExpressionFormatter. Null input is rejected
 * with ExportException, and a formatter failure is logged in debug builds and rethrown as
 * ExportException with its message.
 */
package app.export;

import java.io.BufferedReader;
import java.io.ObjectOutputStream;
import java.nio.BufferOverflowException;
import java.nio.FloatBuffer;

import app.math.matrix.Row;
import app.calc.format.ExpressionFormatter;

import com.soltavik.common.debug.DebugLog;

public class PlainTextExporter implements Exporter<Row, String> {
    private static final String TAG = "PlainTextExporter";

    @Override
    public String export(Row input) throws ExportException {
        if (input != null) {
            try {
                return ExpressionFormatter.format(input);
            } catch (Exception e) {
                if (DebugLog.DEBUG) DebugLog.log(TAG, "export: ", e);
                // Only the message is kept; the original exception is not attached as the cause.
                throw new ExportException(e.getMessage());
            }
        } else {
            throw new ExportException("Empty input");
        }
    }

    private FloatBuffer floatBuffer() {
        return null;
    }

    protected ObjectOutputStream objectOutput() {
        return null;
    }

    private BufferOverflowException overflowError() {
        return null;
    }

    private BufferedReader reader;
    private Iterable lines;

    private ClassLoader loader;
}
