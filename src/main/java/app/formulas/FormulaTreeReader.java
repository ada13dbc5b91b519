package app.formulas;

import android.content.Context;
import android.content.res.XmlResourceParser;

import app.model2.TextBlock;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;

/**
 * Builds the formula tree from an XML resource. Below the root element every element is one
 * block: its "title" attribute names the string resource of its title and its optional "image"
 * attribute the image file ("&lt;Base64 name&gt;.png"); nested elements are its children. The
 * element names only document the level (category, section, formula):
 * <pre>
 * &lt;formulas&gt;
 *     &lt;category title="@string/..."&gt;
 *         &lt;section title="@string/..."&gt;
 *             &lt;formula title="@string/..." image="..." /&gt;
 * </pre>
 * A block without an image is a header; one with an image is a formula row.
 */
public final class FormulaTreeReader {
    private FormulaTreeReader() {
    }

    /**
     * Reads the tree.
     *
     * @param context context whose resources hold the file
     * @param xmlId   id of the XML resource
     * @return the top-level blocks, in file order
     * @throws XmlPullParserException if the file is malformed or an element has no title
     * @throws IOException            if the file cannot be read
     */
    public static ArrayList<TextBlock> read(Context context, int xmlId)
            throws XmlPullParserException, IOException {
        ArrayList<TextBlock> roots = new ArrayList<>();
        ArrayDeque<TextBlock> open = new ArrayDeque<>();
        XmlResourceParser parser = context.getResources().getXml(xmlId);
        try {
            int event;
            while ((event = parser.next()) != XmlPullParser.END_DOCUMENT) {
                if (parser.getDepth() < 2) {
                    continue; // the root element
                }
                if (event == XmlPullParser.START_TAG) {
                    int titleId = parser.getAttributeResourceValue(null, "title", 0);
                    if (titleId == 0) {
                        throw new XmlPullParserException(
                                "<" + parser.getName() + "> needs a title string resource",
                                parser, null);
                    }
                    TextBlock block = new TextBlock(titleId);
                    String image = parser.getAttributeValue(null, "image");
                    if (image != null) {
                        block.addText(image);
                    }
                    if (open.isEmpty()) {
                        roots.add(block);
                    } else {
                        open.peek().addChild(block);
                    }
                    open.push(block);
                } else if (event == XmlPullParser.END_TAG) {
                    open.pop();
                }
            }
        } finally {
            parser.close();
        }
        return roots;
    }
}
