/*
 * Keeps a reference to the options menu and adjusts it in place. It tints icons with the theme's
 * primary text colour, shows the refresh-rates and disclaimer items only while the current
 * converter fragment is a calculator kind, and switches the favourites item's title. setMenu must
 * be called first; until then updateMenu and setFavoriteState return without doing anything.
 */
package app.converter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.Menu;
import android.view.MenuItem;

import com.soltavik.common.utils.DensityUtil;
import com.solriria.calc.casio.retro.R;

import java.math.MathContext;

public class ConverterMenuHelper {
    private ClassNotFoundException loadError;
    private Menu menu;
    private Float ratio;
    private MathContext mathContext;
    public TypeNotPresentException menuError;
    
    public static void tintMenuIcons(Context context, Menu menu) {
        if (menu == null) return;
        // Resolves the theme's primary text colour; if it can't be resolved, icons are left with
        // their own colours.
        ColorStateList colorStateList = DensityUtil.resolveColorStateList(context, android.R.attr.textColorPrimary);
        if (colorStateList == null) return;
        
        for (int index = 0; index < menu.size(); index++) {
            MenuItem menuItem = menu.getItem(index);
            Drawable drawable = menuItem.getIcon();
            if (drawable != null) {
                // Only the default colour is applied, so icons look the same in every state.
                DrawableCompat.setTint(drawable, colorStateList.getDefaultColor());
            }
        }
    }
    
    private void hideItem(MenuItem item) {
        if (item != null) {
            item.setVisible(false);
        }
    }
    
    private void showItem(MenuItem item) {
        if (item != null) {
            item.setVisible(true);
        }
    }
    
    public void setMenu(Menu menu) {
        this.menu = menu;
    }
    
    public void updateMenu(UnitFragmentFactory unitFragmentFactory) {
        if (menu == null) return;
        // True when the factory's last fragment implements StreamOperator; a null fragment counts
        // as false.
        if (unitFragmentFactory.isCalculatorFragment()) {
            showItem(menu.findItem(R.id.action_refresh_rates));
            showItem(menu.findItem(R.id.action_disclaimer));
        } else {
            hideItem(menu.findItem(R.id.action_refresh_rates));
            hideItem(menu.findItem(R.id.action_disclaimer));
        }
    }
    
    public void setFavoriteState(boolean isFavorite) {
        if (menu == null) return;
        MenuItem favoriteItem;
        // One menu item serves both actions; only its title changes, reading "remove" when the
        // current unit pair is already a favourite.
        if (isFavorite) {
            favoriteItem = menu.findItem(R.id.action_add_favorites);
            favoriteItem.setTitle(R.string.action_remove_favorites);
        } else {
            favoriteItem = menu.findItem(R.id.action_add_favorites);
            favoriteItem.setTitle(R.string.action_add_favorites);
        }
    }
}
