package com.solriria.calc.casio.retro.converter;

import android.os.Bundle;

import com.solriria.calc.casio.retro.BaseActivity;
import com.solriria.calc.casio.retro.R;

import app.favorites.FavoritesFragment;

/**
 * The unit converter's favourites: the saved unit pairs. Picking one returns its category and
 * units (and the value typed in the last converter) to the category list, which opens it.
 */
public class FavoritesActivity extends BaseActivity {

    /** Shows the favourites list. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
        setContentView(R.layout.activity_unit_favorites);
        setupToolbar();
        setTitle(R.string.ctg_favorites_title);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container_favorites, new FavoritesFragment())
                    .commit();
        }
        onContentCreated();
    }
}
