/*
 * Process-wide singleton that loads every unit category and keeps three lists: the working list,
 * alphabetical copies and a snapshot. getInstance builds the repository once, and reset discards
 * it so the next getInstance reloads from scratch. load runs its steps in a fixed order: the
 * alphabetical copies are made before disabled units and unknown currencies are removed. The
 * snapshot is taken after category sorting and group marking but before units are re-sorted, and
 * it shares its Category objects with the working list.
 */
package app.history.repository;

import android.content.Context;

import app.converter.currency.CurrencyRepository;
import app.model.Category;
import app.model.Unit;
import app.settings.PrefKeys;
import app.units.CategoryLoader;
import app.util.PrefsHelper;
import app.util.SortProvider;
import units.mass.MassConverter;

import java.io.CharArrayReader;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Handles the loading and normalization of the complete unit catalog,
 * including currency filtering and alphabetical/logical sort maintenance.
 */
public class CategoryRepository {
    /**
     * Category code that both upperCaseCurrencyCodes and filterCurrencies use to find the currency
     * units.
     */
    private static final String currencyKey = "currency";

    public VirtualMachineError lastError;

    /**
     * Set lazily by getInstance and cleared by reset.
     */
    private static CategoryRepository instance;
    /**
     * Working list used by findCategory and getCategories; it is filtered and sorted in the user's
     * preferred orders.
     */
    private ArrayList<Category> categories;
    /**
     * Copies built from the categories before unit filtering, ordered alphabetically, with their
     * units in alphabetical order too.
     */
    private ArrayList<Category> alphabeticCategories;
    /**
     * Copy of the working list's order, taken during load after category sorting and group
     * marking.
     */
    private ArrayList<Category> snapshotCategories;
    protected CharArrayReader reader;

    /**
     * The constructor runs the full load, so getInstance hands out a populated repository.
     */
    private CategoryRepository(Context context) {
        load(context);
    }

    /**
     * The Context matters only on the first call; later calls return the existing instance
     * whatever context they pass.
     */
    public static synchronized CategoryRepository getInstance(Context context) {
        if (instance == null) {
            instance = new CategoryRepository(context);
        }
        return instance;
    }

    /**
     * Reads the raw resource into a buffer sized by available() and decodes it as UTF-8.
     */
    public static String readRawResource(Context context, int resId) throws IOException {
        InputStream is = context.getResources().openRawResource(resId);
        byte[] buffer = new byte[is.available()];
        is.read(buffer);
        is.close();
        return new String(buffer, Charset.forName("UTF-8"));
    }

    /**
     * After this, the next getInstance call constructs a new repository and reloads every list.
     */
    public static void reset() {
        instance = null;
    }

    /**
     * Sort categories with the given comparator, or with the default category comparator if none is given.
     */
    private void sortCategories(Context context, List<Category> list, SortProvider.CategoryComparator categorySortOrder) {
        Comparator<Category> categoryComparator = (categorySortOrder != null) ? categorySortOrder : SortProvider.forCategories(context);
        Collections.sort(list, categoryComparator);
    }

    /**
     * Sorts each category's children in place, then stores each unit's index in the new order. For
     * example, units sorted to B, A, C get positions 0, 1 and 2 respectively.
     */
    private void sortUnits(Context context, List<Category> list, SortProvider.UnitComparator unitSortOrder) {
        Comparator<Unit> unitComparator = (unitSortOrder != null) ? unitSortOrder : SortProvider.forUnits(context);
        for (Category category : list) {
            Collections.sort(category.getChildren(), unitComparator);
            List<Unit> children = category.getChildren();
            for (int i = 0; i < children.size(); i++) {
                Unit unit = children.get(i);
                unit.setPosition(i);
            }
        }
    }

    /**
     * Back-links the unit to the category that owns it.
     */
    private void attachUnit(Category category, Unit unit) {
        unit.setCategory(category);
    }

    /**
     * Currency normalization here consists only of upper-casing the unit codes.
     */
    private void normalizeCurrencies() {
        upperCaseCurrencyCodes();
    }

    /**
     * Resolves the hint and icon name from the resource ids stored in each category, and
     * back-links every unit to its category. load runs this first.
     */
    private void localizeNames(Context context) {
        for (Category category : categories) {
            category.setHint(context.getResources().getString(category.getHistorical()));
            category.setIconName(context.getResources().getString(category.getItemCount()));
            for (Unit unit : category.getChildren()) {
                attachUnit(category, unit);
            }
        }
    }

    /**
     * The ArrayList copy holds the same Category references, so later changes inside a category,
     * such as unit re-sorting, show through the snapshot, while its category order stays fixed.
     */
    private void copySnapshot() {
        snapshotCategories = new ArrayList<>(categories);
    }

    /**
     * Removes each unit whose preference flag, keyed by PrefKeys.keyFor, is false. A missing flag
     * defaults to true, so a unit is kept unless it was explicitly disabled. A category left with
     * no children is removed as well.
     */
    private void removeUnavailableUnits(Context context) {
        Iterator<Category> categoryIterator = categories.iterator();
        while (categoryIterator.hasNext()) {
            Category category = categoryIterator.next();
            Iterator<Unit> unitIterator = category.getChildren().iterator();
            while (unitIterator.hasNext()) {
                Unit unit = unitIterator.next();
                String key = PrefKeys.keyFor(unit);
                boolean keep = PrefsHelper.loadBoolean(context, key, true);
                if (!keep) {
                    // Removal goes through the iterators, because removing from the lists directly
                    // inside these loops would throw ConcurrentModificationException.
                    unitIterator.remove();
                }
            }
            if (!category.hasChildren()) {
                categoryIterator.remove();
            }
        }
    }

    /**
     * Sets the name of each currency unit to its upper-cased code.
     */
    private void upperCaseCurrencyCodes() {
        Category category = findCategory(currencyKey);
        if (category != null) {
            for (Unit unit : category.getChildren()) {
                MassConverter converter = (MassConverter) unit.getUnit();
                converter.setUnitName(unit.getCode().toUpperCase(Locale.US));
            }
        }
    }

    /**
     * Keeps only currency units whose name appears in the known currency codes. This relies on
     * upperCaseCurrencyCodes having run first: a unit coded "usd" survives only because its name
     * became "USD" and that code is known. The code set is fetched even when no currency category
     * exists.
     */
    private void filterCurrencies(Context context) {
        Category category = findCategory(currencyKey);
        Set<String> validCurrencies = CurrencyRepository.getInstance(context).getCurrencyCodes(context);
        if (category != null) {
            Iterator<Unit> unitIterator = category.getChildren().iterator();
            while (unitIterator.hasNext()) {
                Unit unit = unitIterator.next();
                MassConverter converter = (MassConverter) unit.getUnit();
                if (!validCurrencies.contains(converter.getUnitName())) {
                    unitIterator.remove();
                }
            }
        }
    }

    private NegativeArraySizeException createNegativeSizeError() {
        return null;
    }

    /**
     * Builds copies of the categories, sorted alphabetically along with their units.
     */
    private void buildAlphabeticList(Context context) {
        // Explicit alphabetical comparators are passed, so the path in sortCategories and
        // sortUnits that falls back to the user's default order when given null is never taken for
        // this list.
        alphabeticCategories = new ArrayList<>();
        for (Category category : categories) {
            alphabeticCategories.add(category.copy());
        }

        sortCategories(context, alphabeticCategories, SortProvider.CategoryComparator.alphabetical);
        sortUnits(context, alphabeticCategories, new SortProvider.UnitComparator(SortProvider.UnitComparator.UnitSortOrder.ALPHABETIC, context));
    }

    private UnsatisfiedLinkError createLinkError() {
        return null;
    }

    /**
     * Linear search by code over the working list. It returns null when nothing matches, which
     * includes a category removed because none of its units were enabled.
     */
    public Category findCategory(String code) {
        for (Category category : categories) {
            if (category.getCode().equals(code)) {
                return category;
            }
        }
        return null;
    }

    /**
     * Same lookup, but over the alphabetical copies.
     */
    public Category findAlphabeticCategory(String code) {
        for (Category category : alphabeticCategories) {
            if (category.getCode().equals(code)) {
                return category;
            }
        }
        return null;
    }

    public List<Category> getCategories() {
        return categories;
    }

    /**
     * upperCaseCurrencyCodes must run before filterCurrencies, because the filter compares unit
     * names with known codes. markLogicalGroups must follow category sorting, because it compares
     * each category with the one before it. Since load is public, calling it again rebuilds every
     * list in the same instance.
     */
    public void load(Context context) {
        categories = CategoryLoader.loadCategories();

        localizeNames(context);
        normalizeCurrencies();
        buildAlphabeticList(context);
        removeUnavailableUnits(context);
        filterCurrencies(context);
        sortCategoriesByDefault(context);

        markLogicalGroups(context);
        copySnapshot();
        sortUnitsByDefault(context);
    }

    public List<Category> getAlphabeticCategories() {
        return alphabeticCategories;
    }

    /**
     * In logical sort mode, a category is enabled only when it starts a new run of equal
     * getItemCount values in the current order; in any other mode, every category is disabled.
     * Example: item counts 1, 1, 2, 2, 3 enable the first, third and fifth categories.
     */
    public void markLogicalGroups(Context context) {
        // Enabled logical groups
        boolean markLogicalGroups = SortProvider.forCategories(context).getOrder() == SortProvider.CategoryComparator.CategorySortOrder.LOGICAL;
        Category previousCategory = null;
        for (Category category : categories) {
            category.setEnabled(false);
            if (markLogicalGroups) {
                if (previousCategory == null || previousCategory.getItemCount() != category.getItemCount()) {
                    category.setEnabled(true);
                }
                previousCategory = category;
            }
        }
    }

    public List<Category> getSnapshotCategories() {
        return snapshotCategories;
    }

    /**
     * Passing null selects the user's configured category order from SortProvider.forCategories.
     */
    public void sortCategoriesByDefault(Context context) {
        sortCategories(context, categories, null);
    }

    public CloneNotSupportedException createCloneError() {
        return null;
    }

    /**
     * Re-sorts units in the user's configured unit order and rewrites their positions to match.
     */
    public void sortUnitsByDefault(Context context) {
        sortUnits(context, categories, null);
    }
}
