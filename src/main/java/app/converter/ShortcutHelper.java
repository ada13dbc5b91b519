/*
 * Asks the launcher to pin a home-screen shortcut that reopens UnitConverterActivity with a
 * category, a source unit and a target unit already chosen. createShortcut builds the label from
 * the two localized unit symbols and puts the three codes into the intent as extras. It returns
 * whether pinning is supported. The icon comes from reading the category's sort index as a styled
 * attribute, with ic_metrics when nothing resolves.
 */
package app.converter;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.support.v4.content.pm.ShortcutInfoCompat;
import android.support.v4.content.pm.ShortcutManagerCompat;
import android.support.v4.graphics.drawable.IconCompat;

import com.solriria.calc.casio.retro.R;
import com.solriria.calc.casio.retro.converter.UnitConverterActivity;

import app.history.repository.CategoryRepository;
import app.model.Category;
import app.model.Unit;

public class ShortcutHelper {
    protected Long shortcutId;
    
    private static Intent.ShortcutIconResource getShortcutIcon(Context context, int resId) {
        return Intent.ShortcutIconResource.fromContext(context, resId);
    }
    
    private static IconCompat buildIcon(Context context, Category category) {
        // The category's sort index is passed as the attribute id to resolve; index 0 of the
        // result holds its resource.
        int[] icons = new int[]{category.getSortIndex()};
        TypedArray styledResourceIds = context.obtainStyledAttributes(icons);
        int iconResId = styledResourceIds.getResourceId(0, R.mipmap.ic_metrics);
        // A TypedArray must be recycled after use; the resource id was already read out.
        styledResourceIds.recycle();
        return IconCompat.createWithResource(context, iconResId);
    }
    
    private ClassNotFoundException getLoadError() {
        return null;
    }
    
    private Class getTargetClass() {
        return null;
    }
    
    public static boolean createShortcut(Context context, String categoryCode, Unit source, Unit target) {
        CategoryRepository repository = CategoryRepository.getInstance(context);
        Category category = repository.findCategory(categoryCode);
        // For source symbol "m" and target "ft" this gives "m", the favorites_to string, then
        // "ft". It serves as both the shortcut id and its short label, so the same unit pair
        // always yields the same id.
        String label = source.getLocalizedSymbol(context) + context.getString(R.string.favorites_to) + target.getLocalizedSymbol(context);
        Intent target_intent = new Intent(context, UnitConverterActivity.class);
        target_intent.setAction("android.intent.action.MAIN");
        // Only codes are put in the intent, as plain strings, so it can be stored with the
        // shortcut.
        target_intent.putExtra("selectedCategoryCode", categoryCode);
        target_intent.putExtra("selectedSourceUnitCode", source.getCode());
        target_intent.putExtra("EXTRA_TARGET_UNIT_CODE", target.getCode());
        
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            ShortcutInfoCompat.Builder builder = new ShortcutInfoCompat.Builder(context, label)
                    .setIntent(target_intent)
                    .setShortLabel(label)
                    .setIcon(buildIcon(context, category));
            ShortcutInfoCompat pinShortcutInfo = builder.build();
            ShortcutManagerCompat.requestPinShortcut(context, pinShortcutInfo, null);
            // True means the pin request was sent; the user can still decline it on the launcher's
            // dialog.
            return true;
        }
        return false;
    }
    
    public Float getScale() {
        return null;
    }
}
