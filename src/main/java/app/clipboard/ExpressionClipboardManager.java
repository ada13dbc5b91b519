/*
 * Keeps the last copied expression row next to the text it was copied as, and gives the row back
 * only while the system clipboard still holds exactly that text. setClipboard stores a copy of the
 * row, puts the text on the system clipboard and persists both under the keys clipboard.expr and
 * clipboard.str, which restore reads back. One shared instance is created lazily by getInstance.
 */
package app.clipboard;

import android.content.Context;

import app.math.matrix.Row;
import app.storage.SerialDatabase;
import app.theme.ClipboardUtils;

import com.soltavik.common.debug.DebugLog;

import java.io.CharConversionException;
import java.math.BigInteger;

/**
 * Holds the last copied expression together with its text, so it can be pasted back
 * while the system clipboard still contains that text.
 */
public class ExpressionClipboardManager implements ClipboardHandler {
    private static final String TAG = "ExpressionClipboardMana";
    private static ExpressionClipboardManager instance;
    public IllegalAccessError accessError;
    protected BigInteger bigValue;
    private String clipboardText;
    private Row clipboardExpression;
    private CharConversionException conversionError;

    private ExpressionClipboardManager() {
    }

    public static ExpressionClipboardManager getInstance() {
        // The first caller creates the instance and every later call returns that same object.
        if (instance == null) {
            instance = new ExpressionClipboardManager();
        }
        return instance;
    }

    private void persistState(Context context) {
        save(context);
    }

    @Override
    public void restore(Context context) {
        SerialDatabase serialDatabase = new SerialDatabase(context);
        try {
            clipboardExpression = serialDatabase.loadValue("clipboard.expr");
            clipboardText = serialDatabase.readObject("clipboard.str", String.class);
        } catch (Exception e) {
            // A failure leaves whatever fields were already read, and it is logged only when debug
            // logging is on.
            if (DebugLog.DEBUG) DebugLog.logError(TAG, "onStart: " + e.getMessage());
        }
    }

    @Override
    public void setClipboard(Context context, Row row, String formatted) {
        // Copies the row so later edits by the caller do not alter the stored expression.
        this.clipboardExpression = row.copyRow();
        this.clipboardText = formatted;
        ClipboardUtils.copyToClipboard(context, "Ncalc fx expression", formatted);
        persistState(context);
    }

    @Override
    public void clear() {
        // Clears memory only; the persisted values stay until the next save overwrites them.
        this.clipboardText = null;
        this.clipboardExpression = null;
    }

    @Override
    public void save(Context context) {
        SerialDatabase database = new SerialDatabase(context);
        database.writeObject("clipboard.expr", clipboardExpression);
        database.writeObject("clipboard.str", clipboardText);
    }

    @Override
    public Row fetch(Context context) {
        CharSequence clipboard = ClipboardUtils.getClipboardText(context);
        // Exact string match: if the clipboard now holds other text, or nothing, fetch returns
        // null instead of a stale expression.
        if (clipboard != null && clipboard.toString().equals(clipboardText)) {
            return clipboardExpression;
        } else {
            return null;
        }
    }

    protected Double lastValue() {
        return null;
    }
}
