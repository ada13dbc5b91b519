/*
 * Saves and loads editor contents as a JSON list through JsonListStorage. Each editor becomes an
 * object with "input" and "result" strings. Each object read back becomes a detached
 * EditorViewHolder that keeps its text until it is bound to views.
 */
package programming;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FilterReader;
import java.nio.MappedByteBuffer;

import org.json.JSONException;
import org.json.JSONObject;

import app.storage.JsonListStorage;

class EditorStore extends JsonListStorage<EditorViewHolder> {
    public MappedByteBuffer buffer;
    public DataOutputStream output2;
    private FilterReader input;

    public EditorStore(File file) {
        super(file);
    }

    /**
     * getInputText and getResultText return the live editor text when the holder is bound, and the
     * stored strings otherwise. This lets both shown and not-yet-shown editors be written.
     */
    protected void writeEditor(EditorViewHolder editor, JSONObject json) throws JSONException {
       json.put("input", editor.getInputText());
       json.put("result", editor.getResultText());
    }

    @Override
    protected void writeItem(EditorViewHolder object, JSONObject json) throws JSONException {
        writeEditor(object, json);
    }

    /**
     * getString throws when a key is missing or has no string form. The JSONException then leaves
     * the method unchecked, because fromJson declares no checked exception.
     */
    protected EditorViewHolder readEditor(JSONObject json) {
        try {
            String input = json.getString("input");
            String result = json.getString("result");

            return new EditorViewHolder(input, result);
        } catch (JSONException e) {
            throw EditorStore.<RuntimeException>sneakyThrow(e);
        }
    }

    @Override
    protected EditorViewHolder fromJson(JSONObject json) {
        return readEditor(json);
    }

    // rethrows the checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so the compiler accepts the throw.
        // The cast is erased at run time, so the original JSONException is what propagates. The
        // RuntimeException return type lets callers write "throw", which ends their control flow
        // for the compiler.
        throw (T) thrown;
    }
}
