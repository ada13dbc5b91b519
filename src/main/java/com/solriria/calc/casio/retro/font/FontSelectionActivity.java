package com.solriria.calc.casio.retro.font;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.solriria.calc.casio.retro.BaseActivity;
import com.solriria.calc.casio.retro.R;

import app.settings2.AppSettings;
import font.FontAdapter;

/**
 * The font chooser for the calculator display: a list of the fonts with a preview of each.
 * Choosing one saves it and answers RESULT_OK; a premium font offers the upgrade to a free user.
 */
public class FontSelectionActivity extends BaseActivity implements FontAdapter.OnFontActionListener {

    /** Lists the fonts. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_font_selection);
        setupToolbar();
        setTitle(R.string.pro_feature_all_fonts);
        RecyclerView list = findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        FontAdapter adapter = new FontAdapter(this);
        adapter.setListener(this);
        list.setAdapter(adapter);
    }

    /** A free user chose a premium font: offers the upgrade. */
    @Override
    public void onPremiumRequested() {
        showPremiumDialog();
    }

    /** Saves the chosen font and closes the screen. */
    @Override
    public void onFontChosen(String fontName) {
        AppSettings.create(this).setFontName(fontName);
        setResult(RESULT_OK);
        finish();
    }
}
