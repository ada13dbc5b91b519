/*
 * Holds one category's display texts, numeric settings, an enabled flag and a mutable list of
 * child Unit objects. Callers fill it through setters, and setEnabled returns the object so calls
 * can be chained. They then read it back or look up children by code with findChild. copy and
 * clone both go through Object.clone, a shallow copy, so a copy shares its children list and
 * referenced objects with its source. openMarker and closeMarker supply the parentheses that
 * PrefsHelper.addCategoryPrefix wraps around text.
 */
package app.model;

import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * Category class
 */
public class Category implements Serializable, Cloneable {
    private String code;
    private String title;
    private String label;
    private String description;
    private String hint;
    private int columnCount;
    private int itemCount;
    private int maxDepth;
    private int sortIndex;
    /**
     * Starts at 100; CategoryComparator's logical order subtracts weights, so a category left at
     * the default sorts after one set to, say, 40.
     */
    private int weight = 100;
    private int historical;
    private String iconName;
    private boolean enabled = false;
    private OutputStream stream;
    private java.lang.StringIndexOutOfBoundsException indexException;

    /**
     * Non-null at construction, but setChildren can replace it with null; getChildren hands out
     * this same list, so changes made through it show up here.
     */
    private ArrayList<Unit> children = new ArrayList<>(); // list of child units

    /**
     * Returns a copy of the object.
     *
     * @return The copied Category object.
     */
    public Category copy() {
        try {
            // Object.clone copies field references only: the copy and the original share one
            // children list, so addChild on either is seen by both.
            return (Category) super.clone();
        } catch (CloneNotSupportedException e) {
            // This should never happen as we implement Cloneable
            return new Category();
        }
    }

    /**
     * Returns this so setters can be chained.
     */
    public Category setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    /**
     * Adds a child unit to the list of children for this category.
     * @param child The child unit to add.
     */
    public void addChild(Unit child)
    {
        children.add(child);
    }

    private Class<? extends app.converter.BaseUnitFragment> converterClass;

    public void setConverterClass(Class<? extends app.converter.BaseUnitFragment> converterClass) {
        this.converterClass = converterClass;
    }
    public Category() {
    }

    public void setCode(String code) {
        this.code = code;
    }
    public void setChildren(ArrayList<Unit> children) {
        // Stores the caller's list itself, not a copy; a null list is treated as empty by
        // findChild and hasChildren but makes addChild throw NullPointerException.
        this.children = children;
    }
    public String getCode() {
        return this.code;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }
    public void setLabel(String label) {
        this.label = label;
    }
    public void setDescription(String description) {
        this.description = description;
    }
    @Override
    public Object clone() {
        return copy();
    }
    public String getLabel() {
        return this.label;
    }
    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setHistorical(int historical) {
        this.historical = historical;
    }
    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public Class<? extends app.converter.BaseUnitFragment> getConverterClass() {
        return converterClass;
    }

    public void setMaxDepth(int maxDepth) {
        this.maxDepth = maxDepth;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }
    public java.util.List<Unit> getChildren() { return children; }
    /**
     * Finds a child unit by its code.
     * @param unitCode The code of the unit to find.
     * @return The found Unit object, or null if not found.
     */
    public Unit findChild(String unitCode)
    {
        if (children != null) {
            for (Unit child : children) {
                // Linear, case-sensitive scan: when codes repeat, the first matching child wins,
                // and a null unitCode never matches. Each child scanned must have a non-null code.
                if (child.getCode().equals(unitCode)) {
                    return child;
                }
            }
        }
        return null;
    }
    public String getTitle() {
        return title;
    }
    public boolean hasChildren() {
        return children != null && !children.isEmpty();
    }
    public int getItemCount() {
        return itemCount;
    }
    public int getSortIndex() { return sortIndex; }

    public int getColumnCount() {
        return columnCount;
        }
        public int getWeight() {
            return weight;
        }

    public String getIconName() {
        return iconName;
    }

    public int getHistorical() {
            return historical;
        }
    public int getMaxDepth() {
            return maxDepth;
        }
    public String getHint() {
            return hint;
        }
    @Override
        public String toString() {
            // Prints only the code, so categories sharing a code print the same.
            return "Category{" +
                    "code='" + code + '\'' +
                    '}';
        }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Together with closeMarker, wraps text in PrefsHelper.addCategoryPrefix: text "kg" becomes "
     * (kg)".
     */
    public String openMarker() {
        return "(";
    }

    public String closeMarker() {
        return ")";
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }
}
