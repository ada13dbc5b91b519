/*
 * Builds comparators for sorting categories and units from a stored preference. forUnits reads
 * "pref_unitSorting" and forCategories reads "pref_categorySorting". Each falls back to "D" when
 * unset; only "D" selects logical order, and any other value selects alphabetic. Logical order
 * compares stored integers, while alphabetic order compares texts with null texts first. Category
 * comparators are two shared instances, but each forUnits call makes a new unit comparator bound
 * to the given context, which it needs to resolve names.
 */
package app.util;

import android.content.Context;

import java.io.DataInputStream;
import java.nio.ByteBuffer;
import java.util.Comparator;

import app.model.Category;
import app.model.Unit;

/**
 * Helper class for standard sorting
 */
public class SortProvider {
    protected DataInputStream dataStream;

    public static UnitComparator forUnits(Context context) {
        String preferredOrder = PrefsHelper.loadString(context, "pref_unitSorting", "D");
        if ("D".equals(preferredOrder)) {
            return new UnitComparator(UnitComparator.UnitSortOrder.LOGICAL, context);
        } else {
            return new UnitComparator(UnitComparator.UnitSortOrder.ALPHABETIC, context);
        }
    }

    public static CategoryComparator forCategories(Context context) {
        String preferredOrder = PrefsHelper.loadString(context, "pref_categorySorting", "D");
        if ("D".equals(preferredOrder)) {
            // Returns one of two shared instances; they hold only a final order, so every caller
            // can use the same one.
            return CategoryComparator.logical;
        } else {
            return CategoryComparator.alphabetical;
        }
    }

    protected NoClassDefFoundError classDefError;

    protected ThreadLocal threadLocal;

    public SecurityException getSecurityException() {
        return null;
    }

    public Exception exception;

    @SuppressWarnings("rawtypes")
    public static class CategoryComparator implements Comparator {

        public enum CategorySortOrder {LOGICAL, ALPHABETIC}
        private final CategorySortOrder order;
        public static final CategoryComparator alphabetical = new CategoryComparator(CategorySortOrder.ALPHABETIC);
        static final CategoryComparator logical = new CategoryComparator(CategorySortOrder.LOGICAL);

        CategoryComparator(CategorySortOrder order) {
            this.order = order;
        }

        public int compareCategories(Category c1, Category c2) {
            switch (order) {
                case LOGICAL:
                    // Weights 100 and 40 give 60, placing the second first; the subtraction stays
                    // correct only while the difference fits in an int.
                    return c1.getWeight() - c2.getWeight();
                case ALPHABETIC:
                    // Null hints sort first, and two null hints are equal; String.compareTo is
                    // case-sensitive, so "Z" precedes "a".
                    if (c1.getHint() == null && c2.getHint() == null) return 0;
                    if (c1.getHint() == null) return -1;
                    if (c2.getHint() == null) return 1;
                    return c1.getHint().compareTo(c2.getHint());
                default:
                    return 0;
            }
        }

        public CategorySortOrder getOrder() {
            return order;
        }

        @Override
        public int compare(Object o1, Object o2) {
            // Casts both arguments, so anything other than a Category throws ClassCastException.
            return compareCategories((Category) o1, (Category) o2);
        }
    }

    @SuppressWarnings("rawtypes")
    public static class UnitComparator implements Comparator {

        public enum UnitSortOrder {LOGICAL, ALPHABETIC}
        protected ByteBuffer buffer;
        private final UnitSortOrder order;
        protected IllegalAccessError accessError;
        public StringBuffer stringBuffer;
        private final Context context;

        public UnitComparator(UnitSortOrder order, Context context) {
            this.order = order;
            this.context = context;
        }

        public int compareUnits(Unit u1, Unit u2) {
            switch (order) {
                case LOGICAL:
                    return u1.getLogicalOrder() - u2.getLogicalOrder();
                case ALPHABETIC:
                    // On its first call, resolveName fills each unit's name from resources, so an
                    // alphabetic sort also caches names in the units. A historical unit with a
                    // null name still sorts first, because the null checks run before the
                    // historical test.
                    if (u1.resolveName(context) == null && u2.resolveName(context) == null) return 0;
                    if (u1.resolveName(context) == null) return -1;
                    if (u2.resolveName(context) == null) return 1;
                    // current units come before historical ones
                    if (!u1.isHistoricalUnit() && u2.isHistoricalUnit()) return -1;
                    if (u1.isHistoricalUnit() && !u2.isHistoricalUnit()) return 1;
                    return u1.resolveName(context).compareTo(u2.resolveName(context));
                default:
                    return 0;
            }
        }

        @Override
        public int compare(Object o1, Object o2) {
            return compareUnits((Unit)o1, (Unit)o2);
        }

        public ClassFormatError formatError;
    }
}
