package com.solriria.calc.casio.retro.settings;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.solriria.calc.casio.retro.BaseActivity;
import com.solriria.calc.casio.retro.R;

import app.settings2.SettingsPagerAdapter;

/**
 * The settings screen: nine pages (display, keyboard, format, calculator, general, unit, editor,
 * graph, about) in a pager. The caller may pick the first page with {@link #EXTRA_PAGE}. When the
 * settings were reset, or the theme or font changed, the screen answers {@link #RESULT_RECREATE}
 * so that the calculator rebuilds itself with them.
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
        onContentCreated();
    }

    /** A theme or font picked on the display page restyles this screen and, later, the caller. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == REQUEST_THEME || requestCode == REQUEST_FONT) && resultCode == RESULT_OK) {
            getIntent().putExtra(EXTRA_RETURN_RESULT, RESULT_RECREATE);
            setResult(RESULT_RECREATE);
            refresh();
        }
    }
}
