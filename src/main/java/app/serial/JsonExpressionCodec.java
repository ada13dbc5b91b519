/*
 * Contract for checking a JSON object and for writing a Row expression into one; both methods may
 * throw JSONException.
 */
package app.serial;

import app.math.matrix.Row;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonExpressionCodec {
    void validate(JSONObject jsonObject) throws JSONException;

    void writeInto(Row expression, JSONObject jsonObject) throws JSONException;
}
