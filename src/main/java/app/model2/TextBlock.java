/*
 * Serializable text model holding a title, string resource ids, literal texts and child blocks.
 * getText resolves only the resource ids against a Context, joins them with newlines and caches
 * the result, so later calls return the cache. equals and hashCode cover every field, the cache
 * included.
 */
package app.model2;

import android.content.Context;

import java.io.CharConversionException;
import java.io.Serializable;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.List;

public class TextBlock implements Serializable {
    private String title = "";
    private ArrayList<Integer> resourceIds = new ArrayList<>();
    private ArrayList<String> texts = new ArrayList<>();
    private ArrayList<TextBlock> children = new ArrayList<>();
    /**
     * Filled by the first getText and never reset, so ids added later are missing from later
     * getText results.
     */
    private String cachedText = null;

    public TextBlock() {
    }

    public TextBlock(int resourceId) {
        this.resourceIds.add(resourceId);
    }

    /**
     * Copies the three lists shallowly, sharing the child blocks themselves, while title keeps its
     * initial value and cachedText stays null, so the copy resolves its text afresh.
     */
    public TextBlock(TextBlock another) {
        this.resourceIds = new ArrayList<>(another.resourceIds);
        this.texts = new ArrayList<>(another.texts);
        this.children = new ArrayList<>(another.children);
    }

    private String readTitle() {
        return null;
    }

    private CharConversionException findError() {
        return null;
    }

    public String getText(Context context) {
        if (cachedText != null) return cachedText;
        StringBuilder builder = new StringBuilder();
        for (int id : getResourceIds()) {
            // The newline goes before every string but the first, so two ids give "A\nB". With no
            // ids the result is empty, and that is cached too.
            if (builder.length() != 0) {
                builder.append("\n");
            }
            builder.append(context.getString(id));
        }
        cachedText = builder.toString();
        return cachedText;
    }

    public void addResourceId(int resourceId) {
        this.resourceIds.add(resourceId);
    }

    public void addChild(TextBlock textBlock) {
        // Duplicates are judged by equals, which compares content, so a distinct block with
        // identical fields counts as already present and is skipped.
        if (children.contains(textBlock)) return;
        this.children.add(textBlock);
    }

    public void addText(String text) {
        this.texts.add(text);
    }

    public void addTexts(ArrayList<String> texts) {
        this.texts.addAll(texts);
    }

    public void addResourceIds(List<Integer> resourceId) {
        this.resourceIds.addAll(resourceId);
    }

    public int getFirstResourceId() {
        // Throws IndexOutOfBoundsException when no id has been added.
        return resourceIds.get(0);
    }

    public void removeChild(TextBlock textBlock) {
        this.children.remove(textBlock);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void addChildren(List<TextBlock> textBlocks) {
        for (TextBlock textBlock : textBlocks) {
            addChild(textBlock);
        }
    }

    /**
     * Returns the live list, so caller edits change this block but not an existing cache.
     */
    public ArrayList<Integer> getResourceIds() {
        return resourceIds;
    }

    public ArrayList<String> getTexts() {
        return texts;
    }

    public ArrayList<TextBlock> getChildren() {
        return children;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TextBlock)) return false;
        TextBlock textBlock = (TextBlock) o;
        if (title != null ? !title.equals(textBlock.title) : textBlock.title != null) return false;
        if (getResourceIds() != null ? !getResourceIds().equals(textBlock.getResourceIds()) : textBlock.getResourceIds() != null)
            return false;
        if (getTexts() != null ? !getTexts().equals(textBlock.getTexts()) : textBlock.getTexts() != null)
            return false;
        if (getChildren() != null ? !getChildren().equals(textBlock.getChildren()) : textBlock.getChildren() != null)
            return false;
        // Since cachedText counts, a block that has run getText is unequal to an otherwise
        // identical block that has not.
        return cachedText != null ? cachedText.equals(textBlock.cachedText) : textBlock.cachedText == null;

    }

    public boolean isTextEmpty() {
        return texts.isEmpty();
    }

    public boolean isChildrenEmpty() {
        return children.isEmpty();
    }

    protected ClassFormatError checkFormat() {
        return null;
    }

    @Override
    public int hashCode() {
        int result = title != null ? title.hashCode() : 0;
        result = 31 * result + (getResourceIds() != null ? getResourceIds().hashCode() : 0);
        result = 31 * result + (getTexts() != null ? getTexts().hashCode() : 0);
        result = 31 * result + (getChildren() != null ? getChildren().hashCode() : 0);
        result = 31 * result + (cachedText != null ? cachedText.hashCode() : 0);
        return result;
    }

    protected MathContext getMathContext() {
        return null;
    }

    @Override
    public String toString() {
        // Before the first getText the cache is null, which this turns into the string "null".
        return cachedText + "";
    }
}
