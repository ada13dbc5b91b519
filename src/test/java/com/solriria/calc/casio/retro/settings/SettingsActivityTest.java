package com.solriria.calc.casio.retro.settings;

import static com.solriria.calc.casio.retro.main.ModeDriver.buyPremium;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solriria.calc.casio.retro.R;
import com.solriria.calc.casio.retro.theme.ThemeSelectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The settings screen: its pages, the reset, the about page and the banner place. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Opens the settings screen on the given page. */
    private static SettingsActivity open(int page) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)
                .putExtra(SettingsActivity.EXTRA_PAGE, page);
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The page of the given position, as the pager shows it. */
    private static Fragment page(SettingsActivity activity, int position) {
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position);
    }

    /** Every page opens, each finding the preferences its code binds; the caller's page comes first. */
    @Test
    public void everyPageOpensAndTheRequestedOneIsShown() {
        SettingsActivity activity = open(7);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(9, pager.getAdapter().getCount());
        assertEquals(7, pager.getCurrentItem());
        for (int i = 0; i < 9; i++) {
            pager.setCurrentItem(i, false);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("page " + i, page(activity, i).isResumed());
        }
    }

    /** A theme picked from the display page makes the screen answer 31201 even after it rebuilds. */
    @Test
    public void themePickedFromTheDisplayPageAsksTheCalculatorToRebuild() {
        SettingsActivity activity = open(0);
        PreferenceFragmentCompat display = (PreferenceFragmentCompat) page(activity, 0);
        display.getPreferenceScreen().findPreference(context.getString(R.string.key_pref_change_theme)).performClick();
        ShadowActivity.IntentForResult theme = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ThemeSelectionActivity.class.getName(), theme.intent.getComponent().getClassName());

        shadowOf(activity).receiveResult(theme.intent, Activity.RESULT_OK, null);

        assertEquals(SettingsActivity.RESULT_RECREATE,
                activity.getIntent().getIntExtra(SettingsActivity.EXTRA_RETURN_RESULT, 0));
    }

    /** The about page shows the version and tier, the credits page, and logs the click. */
    @Test
    public void aboutPageShowsTheVersionAndTheCredits() {
        SettingsActivity activity = open(8);
        View about = page(activity, 8).getView();
        String version = ((TextView) about.findViewById(R.id.txt_version)).getText().toString();
        assertTrue(version, version.startsWith("3.8.5") && version.endsWith(" Free"));
        assertEquals(View.VISIBLE, about.findViewById(R.id.container_upgrade).getVisibility());

        about.findViewById(R.id.btn_credit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog credits = ShadowDialog.getLatestDialog();
        assertTrue(credits.isShowing());
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .anyMatch(log -> log.msg.contains("btn_credit")));
    }

    /** A free user gets a banner in the screen's ad place; a paid user's place stays empty. */
    @Test
    public void bannerPlaceFilledOnlyForAFreeUser() {
        ViewGroup free = open(0).findViewById(R.id.container_ad);
        assertEquals(1, free.getChildCount());

        buyPremium();
        ViewGroup paid = open(0).findViewById(R.id.container_ad);
        assertEquals(0, paid.getChildCount());
    }
}
