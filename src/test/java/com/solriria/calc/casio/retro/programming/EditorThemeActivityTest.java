/*
 * Checks that tapping an editor theme row changes ThemeManager's current theme only for a paid
 * user; a free user instead gets a showing dialog and keeps the old theme. Both tests build the
 * screen, let the main looper run, then tap a row through the shared helper, which lays the list
 * out first.
 */
package com.solriria.calc.casio.retro.programming;

import static com.solriria.calc.casio.retro.main.ModeDriver.buyPremium;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jecelyin.editor.v2.ThemeManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Choosing an editor theme, a premium feature. */
@RunWith(RobolectricTestRunner.class)
public class EditorThemeActivityTest {

    /** Taps the row of the theme at the given position. */
    private static void tap(EditorThemeActivity activity, int position) {
        RecyclerView list = activity.findViewById(android.R.id.list);
        // Measured and laid out 480 by 2000 so the rows are bound; otherwise
        // findViewHolderForAdapterPosition finds no holder for the position.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A free user tapping a theme is offered the upgrade and the theme stays. */
    @Test
    public void freeUserIsOfferedTheUpgrade() {
        EditorThemeActivity activity = Robolectric.buildActivity(EditorThemeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String before = ThemeManager.getInstance(activity).getCurrentTheme().getName();

        // Taps a row other than the current theme: row 2 if the current one is "dark", otherwise
        // row 1, which the paid test shows is "dark".
        tap(activity, before.equals("dark") ? 2 : 1);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        assertEquals(before, ThemeManager.getInstance(activity).getCurrentTheme().getName());
    }

    /** A paid user's tapped theme becomes the editor theme. */
    @Test
    public void paidUserChangesTheTheme() {
        // The purchase is recorded before the screen is built, so the screen starts with a paid
        // user.
        buyPremium();
        EditorThemeActivity activity = Robolectric.buildActivity(EditorThemeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        tap(activity, 1);

        assertEquals("dark", ThemeManager.getInstance(activity).getCurrentTheme().getName());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
