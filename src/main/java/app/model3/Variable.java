/*
 * A named user variable whose name and value are both kept as strings, with a JSON codec.
 * writeInto puts them under the keys name and value and ignores its row argument, and validate
 * reads the same two keys back, so an object written by one can be read by the other.
 */
package app.model3;

import app.math.matrix.Row;
import app.serial.JsonExpressionCodec;

import java.io.FilterInputStream;
import java.io.NotActiveException;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class Variable implements JsonExpressionCodec {
    private String name;
    private String value;

    public Integer count;

    public Variable(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    @Override
    public void writeInto(Row row, JSONObject writer) throws JSONException {
        writer.put("name", name);
        writer.put("value", value);
    }

    public ObjectInputStream inputStream() {
        return null;
    }

    @Override
    public void validate(JSONObject reader) throws JSONException {
        // getString throws JSONException when a key is absent. Because name is assigned first, an
        // entry with a name but no value leaves the new name paired with the old value.
        name = reader.getString("name");
        value = reader.getString("value");
    }

    protected Cloneable cloneHolder() {
        return null;
    }

    public String getValue() {
        return value;
    }

    public NotSerializableException serialError() {
        return null;
    }

    protected NotActiveException baseStream;

    protected FilterInputStream filterStream;
}
