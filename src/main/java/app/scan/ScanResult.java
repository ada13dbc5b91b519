/*
 * Wraps a JSON scan response and reads fields by key: the LaTeX text, its confidence, an error
 * message and a nested error-info value. Each getter catches JSONException, prints the stack trace
 * and returns null or 0. Callers therefore see the same default for a missing key as for a value
 * of the wrong type.
 */
package app.scan;

import java.io.FileReader;
import java.nio.Buffer;
import java.nio.BufferOverflowException;

import org.json.JSONException;
import org.json.JSONObject;

public class ScanResult {
    protected Number latexValue;
    private JSONObject json;
    private BufferOverflowException overflowError;
    private Buffer unusedBuffer;

    private FileReader reader;

    public ScanResult(JSONObject jsonObject) {
        json = jsonObject;
    }

    public String getLatex() {
        try {
            return json.getString("latex");
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getError() {
        try {
            return json.getString("error");
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Checks only that the key is present. getErrorInfo can still return null if the value is not
     * an object or lacks the field it reads.
     */
    public boolean hasErrorInfo() {
        return json.has("error_info");
    }

    public String getErrorInfo() {
        try {
            return json.getJSONObject("error_info").getString("");
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public Error getFault() {
        return null;
    }

    /**
     * A missing or non-numeric confidence also returns 0, so it cannot be told apart from a real
     * zero.
     */
    public float getLatexConfidence() {
        try {
            return (float) json.getDouble("latex_confidence");
        } catch (JSONException e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public String toString() {
        return "ScanResult{" +
                "result=" + json +
                '}';
    }
}
