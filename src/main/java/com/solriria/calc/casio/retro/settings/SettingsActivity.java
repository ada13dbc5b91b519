package com.solriria.calc.casio.retro.settings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;

import com.solriria.calc.casio.retro.BaseActivity;
import com.solriria.calc.casio.retro.R;

import app.settings2.SettingsPagerAdapter;

/**
 * The settings screen: nine pages (display, keyboard, format, calculator, general, unit, editor,
 * graph, about) in a pager. The caller may pick the first page with {@link #EXTRA_PAGE}. When the
 * settings were reset, or the theme, font, a separator, the division sign or the keyboard style
 * changed, the screen answers {@link #RESULT_RECREATE} so that the calculator rebuilds itself with
 * them.
 */
public class SettingsActivity extends BaseActivity {
    /** Intent extra: the position of the page to show first (0 display ... 8 about). */
    public static final String EXTRA_PAGE = "extra_page";
    /** Result code that asks the caller to rebuild its screen with the new settings. */
    public static final int RESULT_RECREATE = 31201;
    /**
     * Extra on this screen's own intent that keeps the result across a rebuild of the screen;
     * the general page sets it after a reset.
     */
    static final String EXTRA_RETURN_RESULT = "android.intent.extra.RETURN_RESULT";
    /** Request code of the theme screen, opened from the display page. */
    static final int REQUEST_THEME = 1003;
    /** Request code of the font screen, opened from the display page. */
    static final int REQUEST_FONT = 1004;
    /** Settings that the calculator reads only when it is built: a change to one rebuilds it. */
    private static final int[] REBUILD_KEYS = {R.string.key_pref_decimal_separator,
            R.string.key_pref_thousand_separator, R.string.key_pref_thousandth_separator,
            R.string.pref_key_division_sign, R.string.pref_key_keyboard_style};

    /** Answers {@link #RESULT_RECREATE} once a setting of {@link #REBUILD_KEYS} changes. */
    private final SharedPreferences.OnSharedPreferenceChangeListener rebuildListener = (preferences, key) -> {
        for (int id : REBUILD_KEYS) {
            if (getString(id).equals(key)) {
                answerRecreate();
            }
        }
    };

    /** Shows the pages and opens the one the caller asked for. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        setupToolbar();
        setTitle(R.string.settings);
        ViewPager pager = findViewById(R.id.view_pager);
        pager.setAdapter(SettingsPagerAdapter.create(this));
        if (savedInstanceState == null) {
            pager.setCurrentItem(getIntent().getIntExtra(EXTRA_PAGE, 0));
        }
        if (getIntent().hasExtra(EXTRA_RETURN_RESULT)) {
            setResult(getIntent().getIntExtra(EXTRA_RETURN_RESULT, RESULT_CANCELED));
        }
        PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(rebuildListener);
        onContentCreated();
    }

    /** Stops following the settings before the screen goes away. */
    @Override
    protected void onDestroy() {
        PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(rebuildListener);
        super.onDestroy();
    }

    /** Answers {@link #RESULT_RECREATE}, also after this screen is rebuilt. */
    private void answerRecreate() {
        getIntent().putExtra(EXTRA_RETURN_RESULT, RESULT_RECREATE);
        setResult(RESULT_RECREATE);
    }

    /** A theme or font picked on the display page restyles this screen and, later, the caller. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == REQUEST_THEME || requestCode == REQUEST_FONT) && resultCode == RESULT_OK) {
            answerRecreate();
            refresh();
        }
    }
}
