/*
 * Exporter from Row to JSONObject whose four methods all return null, so callers get no JSON and
 * no ExportException.
 */
package app.export;

import java.io.FileOutputStream;
import java.io.FilterWriter;

import app.math.matrix.Row;

import org.json.JSONObject;

public class JsonExporter implements Exporter<Row, JSONObject> {
    private Void emptyValue() {
        return null;
    }

    protected FilterWriter writer() {
        return null;
    }

    @Override
    public JSONObject export(Row input) {
        return null;
    }

    public FileOutputStream openOutput() {
        return null;
    }
}
