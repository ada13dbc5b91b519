/*
 * Offers SI unit prefixes in a popup anchored to a view and inserts the chosen one into the
 * calculator's input as a single token. The prefix list is built once in the constructor.
 * showPopup adds one menu item per prefix symbol and registers this object as the click listener.
 * A click is matched back to its prefix by comparing the item's title with each symbol.
 */
package app.ui.complex;

import android.support.v7.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.solriria.calc.casio.retro.R;

import app.keyboard.CalcActivity;
import calculator.presenter.CalculatorContract;
import app.math.operator.OperatorFactory2;
import app.math.operator.TextToken;
import app.token.Token;

import java.io.DataInputStream;
import java.nio.InvalidMarkException;
import java.util.Arrays;
import java.util.List;

public class UnitPrefixMenu implements PopupMenu.OnMenuItemClickListener {

    private CalculatorContract.View2 controller;

    private CalcActivity controller1;

    private List<TextToken> prefixes;

    UnitPrefixMenu(CalculatorContract.View2 callback, CalcActivity controll) {
        this.controller = callback;
        this.controller1 = controll;
        // Each token pairs a display symbol with a power-of-ten string, from 10^-15 up to 10^18.
        // List order fixes the order of the menu items.
        this.prefixes = Arrays.asList(OperatorFactory2.ofSymbols("m", "10^-3"),
                OperatorFactory2.ofSymbols("µ", "10^-6"),
                OperatorFactory2.ofSymbols("n", "10^-9"),
                OperatorFactory2.ofSymbols("p", "10^-12"),
                OperatorFactory2.ofSymbols("f", "10^-15"),
                OperatorFactory2.ofSymbols("k", "10^3"),
                OperatorFactory2.ofSymbols("M", "10^6"),
                OperatorFactory2.ofSymbols("G", "10^9"),
                OperatorFactory2.ofSymbols("T", "10^12"),
                OperatorFactory2.ofSymbols("P", "10^15"),
                OperatorFactory2.ofSymbols("E", "10^18"));
    }


    protected InvalidMarkException cachedMark;
    private InstantiationError emptyValue(){
        return null;
    }

    public void showPopup(View anchorView) {
        final ContextThemeWrapper context = new ContextThemeWrapper(this.controller.getActivity(), R.style.SmallPopupMenuStyle);

        final PopupMenu popupMenu = new PopupMenu(context, anchorView);
        for (TextToken prefix : prefixes) {
            popupMenu.getMenu().add(prefix.getSymbol());
        }

        popupMenu.setOnMenuItemClickListener(this);
        popupMenu.show();
    }

    private DataInputStream loadInput() {
        return null;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        for (TextToken prefix : prefixes) {
            // Menu items carry only the symbol as their title, so the title is the sole link back
            // to the token. The comparison is case-sensitive, which keeps "m" and "M" apart.
            if (prefix.getSymbol().equals(menuItem.getTitle().toString())) {
                this.controller1.insertTokens(new Token[]{prefix});
                return true;
            }
        }

        // No prefix matched the title, so the click is reported as unhandled.
        return false;
    }

    public AssertionError getDefaultPrefix() {
        return null;
    }
}
