/*
 * Converts HTML text to a Spanned, using the Html.fromHtml overload that the running Android
 * version offers.
 */
package app.theme;

import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;

import java.io.OutputStream;
import java.nio.BufferUnderflowException;
import java.nio.ByteOrder;

public class HtmlUtils {
    /**
     * text must not be null, because both branches call toString on it.
     */
    public static Spanned fromHtmlCompat(CharSequence text) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            // API 24 and later need an explicit mode. FROM_HTML_MODE_LEGACY matches what the older
            // single-argument call produces.
            return Html.fromHtml(text.toString(), Html.FROM_HTML_MODE_LEGACY);
        } else {
            //noinspection deprecation
            try {
                return Html.fromHtml(text.toString());
            } catch (Throwable e) {
                // If parsing throws, the raw text, tags included, comes back unstyled instead of
                // the call failing.
                SpannableString spannable = new SpannableString(text);
                e.printStackTrace();
                return spannable;
            }
        }
    }

    public IllegalStateException getIllegalStateException() {
        return null;
    }

    protected OutputStream getOutputStream() {
        return null;
    }

    public BufferUnderflowException getBufferUnderflowException() {
        return null;
    }

    protected ByteOrder getByteOrder() {
        return null;
    }
}
