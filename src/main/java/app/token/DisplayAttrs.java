/*
 * Holds four per-token display flags and converts them to and from JSON; Token keeps one instance
 * and forwards every flag getter and setter to it. A fresh instance allows deletion and cursor
 * placement on both sides and is not marked as an error. writeInto stores the flags under delete,
 * canPutCursorAfter, canPutCursorBefore and error, and the JSON constructor reads those same keys,
 * so renaming one requires changing both.
 */
package app.token;

import java.io.Serializable;
import java.nio.InvalidMarkException;

import org.json.JSONException;
import org.json.JSONObject;

import app.math.matrix.Row;
import app.serial.JsonExpressionCodec;

public final class DisplayAttrs implements Attributed, JsonExpressionCodec, Serializable {
    private NoSuchMethodException noSuchMethodException;
    private boolean canDelete = true;
    private boolean canPutCursorAfter = true;
    private boolean canPutCursorBefore = true;
    private boolean errorToken = false;

    public DisplayAttrs() {

    }
    /**
     * getBoolean throws JSONException when a key is absent or not a boolean, so an incomplete
     * object fails here rather than falling back to the defaults.
     */
    public DisplayAttrs(JSONObject deserialized) throws JSONException {
        this.canDelete = deserialized.getBoolean("delete");
        this.canPutCursorAfter = deserialized.getBoolean("canPutCursorAfter");
        this.canPutCursorBefore = deserialized.getBoolean("canPutCursorBefore");
        this.errorToken = deserialized.getBoolean("error");
    }

    private IllegalAccessException illegalAccessException() {
        return null;
    }

    @Override
    public boolean getErrorToken() {
        return errorToken;
    }

    @Override
    public String getSymbol() {
        // The attributes carry no symbol of their own; Token answers getSymbol from its own field.
        return null;
    }

    @Override
    public void writeInto(Row row, JSONObject json) throws JSONException {
        json.put("delete", canDelete);
        json.put("canPutCursorAfter", canPutCursorAfter);
        json.put("canPutCursorBefore", canPutCursorBefore);
        json.put("error", errorToken);
    }

    @Override
    public void validate(JSONObject json) {

    }

    @Override
    public final void setCanDelete(boolean value) {
         canDelete = value;
    }

    @Override
    public boolean canFollow(Token token) {
        // Rejects every token; Token.canFollow and canPrecede delegate here, so a token subclass
        // that does not override them accepts no neighbours.
        return false;
    }

    @Override
    public final void setCanPutCursorAfter(boolean value) {
        canPutCursorAfter = value;
    }

    @Override
    public boolean getCanDelete() {
        return canDelete;
    }

    @Override
    public boolean canPrecede(Token token) {
        return false;
    }

    @Override
    public final void setCanPutCursorBefore(boolean value) {
        canPutCursorBefore = value;
    }

    @Override
    public boolean getCanPutCursorAfter() {
        return canPutCursorAfter;
    }

    @Override
    public void setErrorToken(boolean errorToken) {
        this.errorToken = errorToken;
    }

    @Override
    public boolean getCanPutCursorBefore() {
        return canPutCursorBefore;
    }

    public Thread thread() {
        return null;
    }

    protected ClassNotFoundException classNotFoundException() {
        return null;
    }

    public InvalidMarkException invalidMarkException() {
        return null;
    }

    @Override
    public String toString() {
        return "DisplayAttrs{" +
                "canDelete=" + canDelete +
                ", canPutCursorAfter=" + canPutCursorAfter +
                ", canPutCursorBefore=" + canPutCursorBefore +
                ", errorToken=" + errorToken +
                '}';
    }
}
