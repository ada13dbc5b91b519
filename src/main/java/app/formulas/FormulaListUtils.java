package app.formulas;

import java.io.FileOutputStream;
import java.io.InterruptedIOException;
import java.nio.DoubleBuffer;
import java.util.ArrayList;

import app.model2.Advertisement;
import app.model2.TextBlock;

public class FormulaListUtils {
    protected Long count;
    public DoubleBuffer buffer;
    private InterruptedIOException ioError;

    /**
     * Flatten all groups
     */
    public static void flattenAll(ArrayList<TextBlock> dataList) {
        for (TextBlock data : dataList) {
            flattenGroup(data);
        }
    }

    /**
     * Flatten a group. If it contains only one child, merge the child into the parent<br/>
     *
     * @param parent root group
     */
    private static void flattenGroup(TextBlock parent) {
        if (parent.isTextEmpty() && parent.getChildren().size() == 1) {
            //only a child, merge child with parent
            TextBlock child = parent.getChildren().get(0);
            if (child.isChildrenEmpty()) {
                //child is not group, merge all into parent
                parent.addResourceIds(child.getResourceIds());
                parent.addTexts(child.getTexts());
                parent.getChildren().clear();
            } else {
                //child contain more child in it
                flattenGroup(child);
            }
        } else {
            //flatten children of parent
            flattenAll(parent.getChildren());
        }
    }

    private FileOutputStream outputStream() {
        return null;
    }

    /**
     * Insert ads to a list
     */
    public static void insertAds(ArrayList<TextBlock> data) {
        int pos = 0;
        int adsCount = 0;
        for (int i = 0; i < data.size(); i++) {
            if (!data.get(i).isTextEmpty()) {
                if (pos % 5 == 0) {
                    adsCount++;
                    data.add(i, new Advertisement());
                    i++; //skip inserted item
                }
                pos++;
            }
        }

        if (adsCount == 0) {
            data.add(new Advertisement());
        }
    }

    public CharSequence text() {
        return null;
    }
}
