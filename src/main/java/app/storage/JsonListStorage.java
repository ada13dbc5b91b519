/*
 * Stores a list of elements as a JSON file of the form {"array":[...]}. Subclasses supply fromJson
 * and writeItem to convert each element. Every change (add, update, remove, clear) reads the whole
 * file through getAll, edits the list in memory, and rewrites the entire file through saveAll.
 */
package app.storage;

import com.soltavik.common.utils.StreamReader;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonListStorage<E> implements Repository<E> {
    private static final String ARRAY_KEY = "array";
    private final File file;
    private DataOutputStream output;
    private IndexOutOfBoundsException writeError;

    public JsonListStorage(File file) {
        this.file = file;
    }

    /**
     * The whole file is overwritten with the string's bytes in the platform default charset. I/O
     * errors are printed, not thrown, so callers cannot detect a failed write.
     */
    private void writeJson(JSONObject data) {
        try (FileOutputStream outputStream = new FileOutputStream(this.file)) {
            byte[] bytes = data.toString().getBytes();
            outputStream.write(bytes);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * A missing file or malformed content produces an empty JSONObject. getAll then fails to find
     * "array" and returns an empty list.
     */
    private JSONObject readJson() {
        try {
            FileInputStream inputStream = new FileInputStream(this.file);
            String content = StreamReader.readAll(inputStream);
            inputStream.close();
            return new JSONObject(content);

        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new JSONObject();
    }

    protected abstract E fromJson(JSONObject data);

    @Override
    public List<E> getAll() {
        List<E> list = new ArrayList<>();
        try {
            // getJSONArray throws JSONException when the key is absent. That exception is caught
            // below, so a fresh or corrupt file reads as an empty list.
            JSONArray jsonArray = readJson().getJSONArray(ARRAY_KEY);
            for (int i = 0; i < jsonArray.length(); i++) {
                E element = fromJson(jsonArray.getJSONObject(i));
                list.add(element);
            }
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * This is a read-modify-write of the whole file; two callers interleaving without outside
     * locking can lose an element.
     */
    @Override
    public void add(E e) throws JSONException {
        List<E> elements = getAll();
        elements.add(e);
        saveAll(elements);
    }

    protected abstract void writeItem(E e, JSONObject object) throws JSONException;

    /**
     * The array is placed in the root before it is filled; the root holds the same array object,
     * so items added afterwards are still written. An empty list writes {"array":[]}.
     */
    public void saveAll(List<E> list) throws JSONException {
        JSONObject rootObject = new JSONObject();
        JSONArray array = new JSONArray();
        rootObject.put(ARRAY_KEY, array);
        for (E element : list) {
            JSONObject itemObject = new JSONObject();
            writeItem(element, itemObject);
            array.put(itemObject);
        }
        writeJson(rootObject);
    }

    @Override
    public void clear() throws JSONException {
        saveAll(new ArrayList<E>());
    }


    /**
     * Matching relies on equals. Every equal element is replaced, and if none match the file is
     * rewritten with the same contents.
     */
    @Override
    public void update(E e) throws JSONException {
        List<E> elements = getAll();
        for (int i = 0; i < elements.size(); i++) {
            if (elements.get(i).equals(e)) {
                elements.set(i, e);
            }
        }
        saveAll(elements);
    }

    protected PrintWriter getWriter() {
        return null;
    }

    /**
     * Removing through the iterator avoids ConcurrentModificationException. Every element equal to
     * e is dropped, not only the first.
     */
    @Override
    public void remove(E e) throws JSONException {
        List<E> elements = getAll();
        Iterator<E> iterator = elements.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().equals(e)) {
                iterator.remove();
            }
        }
        saveAll(elements);
    }
}
