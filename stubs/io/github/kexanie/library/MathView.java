// Stand-in for MathView (io.github.kexanie.library:MathView), which no registry reachable here
// serves. It is not the real library: it shows the TeX source instead of typesetting it, since
// the real view's math engine (KaTeX/MathJax scripts) is not available and nothing may be loaded
// from the network.
package io.github.kexanie.library;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Stand-in for a WebView that shows TeX. The text is shown as its TeX source in a monospace
 * font; text written as display math ("$$...$$") is shown without its delimiters, centred on a
 * line of its own. JavaScript and network loads are off.
 */
public class MathView extends WebView {
    /** Display-math delimiter. */
    private static final String DISPLAY_DELIMITER = "$$";

    /**
     * Creates the view from a layout.
     *
     * @param context the view's context
     * @param attrs   the layout attributes
     */
    public MathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(false);
        getSettings().setBlockNetworkLoads(true);
        setBackgroundColor(0);
    }

    /**
     * Sets the TeX text and shows it.
     *
     * @param text TeX text, "$$...$$" for display math; null counts as empty
     */
    public void setText(String text) {
        loadDataWithBaseURL(null, toHtml(text == null ? "" : text), "text/html", "utf-8", null);
    }

    /**
     * Builds the page that shows the text.
     *
     * @param tex the TeX text
     * @return the HTML page
     */
    private static String toHtml(String tex) {
        String body = tex.trim();
        String align = "left";
        if (body.length() >= 2 * DISPLAY_DELIMITER.length()
                && body.startsWith(DISPLAY_DELIMITER) && body.endsWith(DISPLAY_DELIMITER)) {
            body = body.substring(DISPLAY_DELIMITER.length(), body.length() - DISPLAY_DELIMITER.length()).trim();
            align = "center";
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head>"
                + "<body style=\"margin:0;background:transparent\">"
                + "<div style=\"font-family:monospace;white-space:pre-wrap;text-align:" + align + "\">"
                + TextUtils.htmlEncode(body) + "</div></body></html>";
    }
}
