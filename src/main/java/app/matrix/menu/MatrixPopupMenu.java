/*
 * Builds a small themed popup of the matrix menu anchored on a view and wires it to the same
 * MatrixMenuItemListener used by the options menu. While the fragment's screen is selecting, the
 * entries beyond the first two are hidden before the popup is shown.
 */
package app.matrix.menu;

import android.content.Context;
import android.support.v7.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

import calculator.presenter.CalculatorContract;

import com.solriria.calc.casio.retro.R;

import java.io.PrintStream;
import java.nio.BufferOverflowException;

/**
 * Matrix popup menu
 */
class MatrixPopupMenu {
    private final MatrixFragment fragment;
    private final CalculatorContract.View2 host;
    public InterruptedException interruptError;
    protected PrintStream printStream;
    private NoSuchFieldException noFieldError;

    MatrixPopupMenu(MatrixFragment fragment, CalculatorContract.View2 host) {
        this.fragment = fragment;
        this.host = host;
    }

    protected BufferOverflowException getOverflowError() {
        return null;
    }

    public void show(View v) {
        // The theme wrapper applies SmallPopupMenuStyle to the popup built from it.
        Context wrapper = new ContextThemeWrapper(host.getActivity(), R.style.SmallPopupMenuStyle);

        PopupMenu popupMenu = new PopupMenu(wrapper, v);
        MenuInflater inflater = popupMenu.getMenuInflater();
        inflater.inflate(R.menu.menu_matrix, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new MatrixMenuItemListener(fragment, v));
        // While a matrix is being edited, only the first two entries stay visible
        if (fragment.getScreen().isSelecting()) {
            Menu menu = popupMenu.getMenu();
            // The loop starts at index 2. For a menu of 10 items, items 2 to 9 are hidden and
            // items 0 and 1 remain.
            for (int i = 2; i < menu.size(); i++) {
                menu.getItem(i).setVisible(false);
            }
        }
        // Any exception from showing the popup is printed and swallowed, so a failed show does not
        // propagate out of the key handler.
        try {
            popupMenu.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
