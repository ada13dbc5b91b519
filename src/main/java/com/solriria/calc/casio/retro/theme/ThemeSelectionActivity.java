package com.solriria.calc.casio.retro.theme;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.solriria.calc.casio.retro.BaseActivity;
import com.solriria.calc.casio.retro.R;
import com.soltavik.common.purchase.PremiumChecker;

import app.theme.ThemeHelper;
import app.theme2.ThemePagerAdapter;

/**
 * The theme chooser: one page per theme, each a preview of the calculator in that theme. Picking
 * a page saves its theme and answers RESULT_OK; a theme beyond the free ones offers the premium
 * upgrade to a free user instead.
 */
public class ThemeSelectionActivity extends BaseActivity {
    /** The preview pages, one per theme. */
    private ViewPager pager;

    /** Shows the previews, starting at the theme in use. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_selection);
        setupToolbar();
        setTitle(R.string.pro_feature_all_themes);
        pager = findViewById(R.id.view_pager);
        pager.setAdapter(new ThemePagerAdapter(this, getSupportFragmentManager()));
        if (savedInstanceState == null) {
            pager.setCurrentItem(ThemeHelper.getThemeIndex(this));
        }
        findViewById(R.id.btn_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTheme(pager.getCurrentItem());
            }
        });
    }

    /**
     * Saves the theme at the given position and closes the screen, or, for a paid theme and a
     * free user, shows the upgrade prompt and keeps the current theme.
     */
    void selectTheme(int position) {
        if (ThemeHelper.isPaidThemeIndex(position) && !PremiumChecker.isPremium(this)) {
            showPremiumDialog();
            return;
        }
        ThemeHelper.saveTheme(this, ThemeHelper.getThemes(this).get(position).getLabel());
        setResult(RESULT_OK);
        finish();
    }
}
