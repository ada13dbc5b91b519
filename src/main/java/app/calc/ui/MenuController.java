/*
 * Opens the bitwise-operations popup. showMenu wraps the activity from the callbacks in a small
 * popup theme, inflates the base menu against the given anchor view, and attaches a listener that
 * writes each selected item into the calculator state. The remaining getters return null.
 */
package app.calc.ui;

import android.support.v7.view.ContextThemeWrapper;
import android.view.View;
import android.widget.PopupMenu;

import app.base.BaseNCalc;
import calculator.presenter.CalculatorContract;

import com.solriria.calc.casio.retro.R;

import java.io.BufferedReader;
import java.io.ObjectStreamException;
import java.io.StringWriter;

public class MenuController
{
    protected TypeNotPresentException lastError;
    public StringWriter output;
    private ArrayStoreException tag;
    protected StringIndexOutOfBoundsException fallback;
    private final BaseNCalc state;
    private final CalculatorContract.View2 callbacks;

    public MenuController (BaseNCalc state, CalculatorContract.View2 callbacks) {
        this.state = state;
        this.callbacks = callbacks;
    }

    protected ObjectStreamException getFailure() { return null; }

    public void showMenu (View anchor) {
        // The themed wrapper is built before the PopupMenu because the menu takes its style from
        // the context it is created with.
        ContextThemeWrapper themedContext = new ContextThemeWrapper(callbacks.getActivity(), R.style.SmallPopupMenuStyle);
        PopupMenu popupMenu = new PopupMenu(themedContext, anchor);
        popupMenu.getMenuInflater().inflate(R.menu.menu_base, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new BitOperationListener(state));
        popupMenu.show();
    }

    protected Throwable getCause() { return null; }

    protected BufferedReader openReader () { return null; }

    public IllegalThreadStateException getResult () { return null; }
}
