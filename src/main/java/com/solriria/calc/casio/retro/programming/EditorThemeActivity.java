/*
 * Shows the editor theme list and applies the chosen theme through ThemeManager. The list's
 * selection callback applies a theme only when the premium check passes, and otherwise it shows
 * the premium dialog. The manager is fetched in onCreate before any selection can arrive.
 */
package com.solriria.calc.casio.retro.programming;

import android.os.Bundle;
import android.widget.Toast;

import com.soltavik.common.purchase.PremiumChecker;
import com.soltavik.ide.editor.theme.ThemeListFragment;
import com.soltavik.ide.editor.theme.model.EditorTheme;
import com.jecelyin.editor.v2.ThemeManager;
import com.solriria.calc.casio.retro.BaseActivity;
import com.solriria.calc.casio.retro.R;

public class EditorThemeActivity extends BaseActivity implements ThemeListFragment.ThemeAdapter.OnThemeSelectedListener {

    private ThemeManager editor;

    @Override
    public void onThemeSelected(EditorTheme theme) {
        if (PremiumChecker.isPremium(this)) {
            editor.setEditorTheme(theme.getName());
            Toast.makeText(EditorThemeActivity.this, getString(R.string.selected), Toast.LENGTH_SHORT).show();
            // RESULT_OK is set only after a theme is applied. A non-premium tap leaves the result
            // unset, so the caller can tell whether anything changed.
            setResult(RESULT_OK);
        } else {
            showPremiumDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kmudazulvfh_clkawlhic_zjlnaopwnkicylm_mrrhnzxuurbyhqy);
        setupToolbar();
        setTitle(R.string.change_theme);
        editor = ThemeManager.getInstance(this);

        getSupportFragmentManager().beginTransaction().replace(R.id.content, new ThemeListFragment()).commit();
    }
}
