package com.solriria.calc.casio.retro.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.widget.TextView;

import app.theme.ThemeHelper;
import app.theme.ThemeOption;

import com.solriria.calc.casio.retro.R;
import com.solriria.calc.casio.retro.main.CalculatorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The theme chooser: free themes are saved and restyle the app; paid ones offer the upgrade. */
@RunWith(RobolectricTestRunner.class)
public class ThemeSelectionActivityTest {

    /** Opens the theme screen showing the theme at the given position. */
    private static ThemeSelectionActivity openAt(int position) {
        ThemeSelectionActivity activity = Robolectric.buildActivity(ThemeSelectionActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The colour a theme attribute resolves to in the given activity. */
    private static int mainBackground(Activity activity) {
        TypedValue value = new TypedValue();
        activity.getTheme().resolveAttribute(R.attr.mainBackground, value, true);
        return value.data;
    }

    /** A free theme is saved, and the calculator is drawn in it when it is built again. */
    @Test
    public void pickingAFreeThemeRestylesTheCalculator() {
        ThemeSelectionActivity activity = openAt(1);
        ThemeOption picked = ThemeHelper.getThemes(activity).get(1);
        activity.findViewById(R.id.btn_select).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(picked.getLabel(), ThemeHelper.getSavedThemeName(activity));
        CalculatorActivity calculator = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
        assertEquals(activity.getColor(R.color.ThemeSolidBlack_main), mainBackground(calculator));
    }

    /** A theme beyond the free ones shows the upgrade prompt to a free user and keeps the theme. */
    @Test
    public void pickingAPremiumThemeShowsTheUpgradePrompt() {
        ThemeSelectionActivity activity = openAt(ThemeHelper.FREE_THEME_COUNT + 2);
        activity.findViewById(R.id.btn_select).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.isFinishing());
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals(activity.getString(R.string.premium_version),
                ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        assertEquals("", ThemeHelper.getSavedThemeName(activity));
    }
}
