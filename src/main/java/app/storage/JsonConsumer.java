/*
 * Callback contract that receives one JSON object.
 */
package app.storage;

import org.json.JSONObject;

public interface JsonConsumer {
    void accept(JSONObject object);
}
