/*
 * Handles clicks in a popup menu opened from a calculator key. One item opens the activity's
 * hyperbolic menu, and another opens a unit-prefix menu over the activity's calculator view. Both
 * menus are placed near the key. The activity and the anchor view come from the constructor and
 * are read on each click.
 */
package app.ui.complex;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import app.keyboard.CalcActivity;

import com.solriria.calc.casio.retro.R;

import java.io.CharConversionException;
import java.math.MathContext;

public class CalcMenuListener implements PopupMenu.OnMenuItemClickListener {
    protected CalcActivity calcActivity;
    protected IllegalArgumentException argumentError;
    protected Double doubleValue;
    public MathContext mathContext;
    private View anchor;
    private CharConversionException charError;

    /**
     * anchor is the view the unit-prefix popup is shown against. It is also the fallback anchor
     * for the hyperbolic menu.
     */
    public CalcMenuListener(CalcActivity activity, View anchor) {
        this.calcActivity = activity;
        this.anchor = anchor;
    }

    public Float floatValue() {
        return null;
    }

    protected VirtualMachineError vmError() {
        return null;
    }

    public NullPointerException nullPointer() {
        return null;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_hyperbolic_function: {
                // The hyperbolic menu is anchored on the menu item's action view, or on the key
                // that opened this menu when the item has none (a plain popup item).
                View view = item.getActionView() != null ? item.getActionView() : anchor;
                calcActivity.showHyperbolicMenu(view);
                return true;
            }
            case R.id.action_eng_symbol: {
                UnitPrefixMenu builder = new UnitPrefixMenu(calcActivity.getCalculatorView(), calcActivity);
                builder.showPopup(anchor);
                return true;
            }
        }
        // Any other item id returns false, so the click is not marked as consumed.
        return false;
    }
}
