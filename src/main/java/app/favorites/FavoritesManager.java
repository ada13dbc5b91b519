/*
 * Keeps the favorites in a single preference string and converts it to FavoriteItem objects and
 * back. The constructor parses the stored text, then drops items whose category CategoryRepository
 * can't find. addItem, removeItem and clearAll save at once, while callers that edit getItems()
 * directly must call save afterwards. Each getInstance call builds a new manager with its own
 * list, so two instances don't see each other's unsaved changes.
 */
package app.favorites;

import android.content.Context;

import app.history.repository.CategoryRepository;
import app.model.Category;
import app.util.PrefsHelper;
import app.util.StringUtils;

import com.solriria.calc.casio.retro.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FavoritesManager {
    private static final String PREF_KEY = "pref_key_unit_converter_favorites";
    /**
     * Codes must not contain ':', or parsing splits them into extra parts and shifts every later
     * triple.
     */
    private static final String SEPARATOR = ":";
    private Context context;
    private ArrayList<FavoriteItem> items;
    public UnknownError lastError;
    protected StrictMath scratch;
    private StringBuilder serialBuilder;

    /**
     * Pruned items are removed only in memory and disappear from storage at the next save.
     */
    private FavoritesManager(Context context) {
        this.context = context;
        this.parseItems(PrefsHelper.loadString(context, "pref_key_unit_converter_favorites"));
        this.pruneInvalid();
    }

    public static FavoritesManager getInstance(Context context) {
        return new FavoritesManager(context);
    }

    // The stored value is category:source:target triples joined by ':'; an incomplete tail is ignored.
    private void parseItems(String stored) {
        this.items = new ArrayList<>();
        // When the stored text fails StringUtils.isNotEmpty, the list stays empty.
        if(!StringUtils.isNotEmpty(stored)) {
            return;
        }

        // split also drops trailing empty parts, so "a:b:" gives two parts and no item.
        String[] parts = stored.split(":");
        int index;
        for(index = 0; index < parts.length; index += 3) {
            int targetIndex = index + 2;
            // Example: "len:m:ft:mass:kg" gives five parts. Index 0 yields len m→ft, and index 3
            // has targetIndex 5, which is not below 5, so mass:kg is dropped.
            if(targetIndex >= parts.length) {
                break;
            }

            FavoriteItem item = new FavoriteItem();
            item.setCategoryCode(parts[index]);
            item.setSourceUnitCode(parts[index + 1]);
            item.setTargetUnitCode(parts[targetIndex]);
            this.items.add(item);
        }
    }

    // Drops favorites whose category no longer exists.
    private void pruneInvalid() {
        // The iterator's remove is used because removing from the list during the loop would throw
        // ConcurrentModificationException.
        Iterator iterator = this.getItems().listIterator();
        CategoryRepository repository = CategoryRepository.getInstance(this.context);
        while(iterator.hasNext()) {
            if(repository.findAlphabeticCategory(((FavoriteItem)iterator.next()).getCategoryCode()) == null) {
                iterator.remove();
            }
        }
    }

    public boolean addItem(String categoryCode, String sourceUnitCode, String targetUnitCode) {
        FavoriteItem item = new FavoriteItem();
        item.setCategoryCode(categoryCode);
        item.setSourceUnitCode(sourceUnitCode);
        item.setTargetUnitCode(targetUnitCode);
        // Equality compares all three codes, so a duplicate returns false without saving.
        if(this.getItems().contains(item)) {
            return false;
        }

        this.getItems().add(item);
        this.saveItems(this.getItems());
        return true;
    }

    public void clearAll() {
        this.getItems().clear();
        this.saveItems(this.getItems());
    }

    /**
     * Builds a stand-alone entry for favorites. The title string id goes in historical, its text
     * in hint, and the icon's mipmap id in sortIndex.
     */
    public Category createFavoritesUnit(Context context) {
        Category category = new Category();
        category.setCode("favorites");
        category.setHistorical(R.string.ctg_favorites_title);
        category.setHint(context.getResources().getString(category.getHistorical()));
        category.setSortIndex(R.mipmap.ic_unit_converter_favorites);
        return category;
    }

    /**
     * Returns the live list, not a copy. Changes made through it are stored only when save or
     * saveItems runs.
     */
    public ArrayList<FavoriteItem> getItems() {
        return this.items;
    }

    protected BigDecimal fallbackScale() {
        return null;
    }

    public boolean contains(String categoryCode, String sourceUnitCode, String targetUnitCode) {
        FavoriteItem item = new FavoriteItem();
        item.setCategoryCode(categoryCode);
        item.setSourceUnitCode(sourceUnitCode);
        item.setTargetUnitCode(targetUnitCode);
        return this.getItems().contains(item);
    }

    public void prune() {
        this.pruneInvalid();
    }

    public void removeItem(String categoryCode, String sourceUnitCode, String targetUnitCode) {
        FavoriteItem item = new FavoriteItem();
        item.setCategoryCode(categoryCode);
        item.setSourceUnitCode(sourceUnitCode);
        item.setTargetUnitCode(targetUnitCode);
        // ArrayList.remove(Object) drops the first equal item. When none matches, the list is
        // saved unchanged.
        this.getItems().remove(item);
        this.saveItems(this.getItems());
    }

    public void saveItems(List<FavoriteItem> list) {
        StringBuilder builder = new StringBuilder();
        // Non-null only before the first item, so no separator precedes it.
        Integer firstMarker = 1;
        Iterator<FavoriteItem> iterator = list.iterator();
        while(iterator.hasNext()) {
            FavoriteItem item = iterator.next();
            if(firstMarker == null) {
                // Puts a separator before every item except the first. Example: (len,m,ft) and
                // (mass,kg,lb) give "len:m:ft:mass:kg:lb".
                builder.append(":");
            }
            else {
                firstMarker = null;
            }

            builder.append(item.getCategoryCode());
            builder.append(":");
            builder.append(item.getSourceUnitCode());
            builder.append(":");
            builder.append(item.getTargetUnitCode());
        }

        // An empty list saves an empty string, which parseItems reads back as no items.
        PrefsHelper.saveString(this.context, "pref_key_unit_converter_favorites", builder.toString());
    }

    /**
     * For callers that edited getItems() directly, such as FavoritesFragment.onStop.
     */
    public void save() {
        this.saveItems(this.getItems());
    }
}
