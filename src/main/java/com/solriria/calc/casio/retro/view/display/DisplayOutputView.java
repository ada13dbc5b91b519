package com.solriria.calc.casio.retro.view.display;

import android.content.Context;
import android.support.v7.widget.PopupMenu;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.View;

import com.solriria.calc.casio.retro.R;

/**
 * Result line. It has no cursor; a long press opens the output menu (share, export as image,
 * plain text, MathML or LaTeX, paste, open in the program editor) when a menu listener is set,
 * normally an {@code app.display.cursor.CalculatorMenuHandler} for this view.
 */
public class DisplayOutputView extends CalcDisplayView {
    /**
     * Menu item ids, in menu order; {@link #MENU_TITLES} holds their titles.
     */
    private static final int[] MENU_IDS = {
            R.id.action_share,
            R.id.action_export_to_image,
            R.id.action_export_plain_text,
            R.id.action_export_mathml,
            R.id.action_export_latex,
            R.id.action_paste,
            R.id.action_open_in_program_editor
    };
    private static final String[] MENU_TITLES = {
            "Share",
            "Export to image",
            "Copy as plain text",
            "Copy as MathML",
            "Copy as LaTeX",
            "Paste",
            "Open in program editor"
    };

    /**
     * Carries out the output menu's items; null turns the menu off.
     */
    private PopupMenu.OnMenuItemClickListener menuListener;

    /**
     * Creates the view from code.
     */
    public DisplayOutputView(Context context) {
        super(context);
        init();
    }

    /**
     * Creates the view from a layout.
     */
    public DisplayOutputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setCursorEnable(false);
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return showOutputMenu();
            }
        });
    }

    /**
     * Sets the listener that carries out the output menu's items; null turns the menu off.
     */
    public void setOutputMenuListener(PopupMenu.OnMenuItemClickListener listener) {
        this.menuListener = listener;
    }

    /**
     * Opens the output menu under this view.
     *
     * @return false when no menu listener is set, so nothing opened
     */
    private boolean showOutputMenu() {
        if (menuListener == null) {
            return false;
        }
        PopupMenu popup = new PopupMenu(getContext(), this);
        Menu menu = popup.getMenu();
        for (int i = 0; i < MENU_IDS.length; i++) {
            menu.add(Menu.NONE, MENU_IDS[i], i, MENU_TITLES[i]);
        }
        popup.setOnMenuItemClickListener(menuListener);
        popup.show();
        return true;
    }
}
