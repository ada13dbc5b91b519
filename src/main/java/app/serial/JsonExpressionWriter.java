/*
 * Serializes a Row into a JSON object as an array under the expr key, with one JSON object per
 * token, in the form JsonExpressionParser reads back.
 */
package app.serial;

import app.token.Token;
import app.math.matrix.Row;

import java.io.InterruptedIOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class JsonExpressionWriter implements JsonSerializable<JSONObject> {

    /**
     * This key is shared with JsonExpressionParser.parse. Changing it here alone would stop that
     * parser from finding the array.
     */
    final static String expr = "expr";

    private final Row expression;
    protected IncompatibleClassChangeError mismatch;
    public Exception failure;

    JsonExpressionWriter(Row expression) {
        this.expression = expression;
    }

    @Override
    public boolean writeTo(JSONObject jsonObject) {
        JSONArray tokens = new JSONArray();
        try {
            for (Token token : expression) {
                JSONObject serialize = new JSONObject();
                // Each token fills its own JSON object and gets the whole expression as context.
                token.writeInto(expression, serialize);
                tokens.put(serialize);
            }
            // The array is attached only after every token has been written. A JSONException on
            // any token therefore leaves jsonObject without the expr key, and the method returns
            // false.
            jsonObject.put(expr, tokens);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    private InterruptedIOException nullInterrupted() {
        return null;
    }
}
