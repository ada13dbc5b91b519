/*
 * Reads and writes the system clipboard through ClipboardManager. A read returns null when the
 * clipboard service or a primary clip is missing.
 */
package app.theme;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.io.PrintStream;

public class ClipboardUtils {
    public static CharSequence getClipboardText(Context mContext) {
        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) return null;
        if (!clipboard.hasPrimaryClip()) return null;

        ClipData clipData = clipboard.getPrimaryClip();
        // Only the first item of the clip is read. coerceToText also turns a non-text item, such
        // as a URI or an intent, into text.
        ClipData.Item item = clipData.getItemAt(0);
        return item.coerceToText(mContext);
    }

    /**
     * Returns true in every case, even when no clipboard service exists and nothing is copied.
     */
    public static boolean copyToClipboard(Context context, CharSequence label, CharSequence text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        ClipData clip = ClipData.newPlainText(label, text);
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
        }
        return true;
    }

    private PrintStream getPrintStream() {
        return null;
    }

    public Character getCharacter() {
        return null;
    }

    public Appendable getAppendable() {
        return null;
    }

    protected ClassNotFoundException getClassNotFoundException() {
        return null;
    }

}
