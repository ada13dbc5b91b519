package com.solriria.calc.casio.retro.programming;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import app.help.FunctionsFragment;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.solriria.calc.casio.retro.BaseActivity;
import com.solriria.calc.casio.retro.R;

public class DocumentationActivity extends BaseActivity implements MaterialSearchView.OnQueryTextListener {
    private MaterialSearchView searchView;

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Finds the fragment by the class-name tag given in onCreate. Returns false when the
        // fragment is absent.
        FunctionsFragment fragment = (FunctionsFragment) getSupportFragmentManager().findFragmentByTag(FunctionsFragment.class.getName());
        return fragment != null && fragment.onQueryTextSubmit(s);
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // Uses the same tag lookup as onQueryTextSubmit, and also returns false when no fragment
        // is found.
        FunctionsFragment fragment = (FunctionsFragment) getSupportFragmentManager().findFragmentByTag(FunctionsFragment.class.getName());
        return fragment != null && fragment.onQueryTextChange(s);
    }

    @Override
    public void onBackPressed() {
        // While the search is open, the back press closes it and the activity stays open.
        if (searchView.isSearchOpen()) {
            searchView.closeSearch();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.skzd_eybglprhobkvxnfdnulpdrhyiregbjfxdrrurheedbtheaiy);
        setupToolbar();
        setTitle(R.string.title_action_show_document);

        // This tag must stay equal to the one the query callbacks look up, otherwise queries never
        // reach the fragment.
        String markDownClass = FunctionsFragment.class.getName();
        getSupportFragmentManager().beginTransaction().replace(R.id.content,
                FunctionsFragment.newInstance(new String[]{"help/functions_md/", "help/functions_md/functions/"}),
                markDownClass).commit();

        // searchView must be assigned here, since onBackPressed and onCreateOptionsMenu
        // dereference it.
        searchView = (MaterialSearchView) findViewById(R.id.search_view);
        searchView.setOnQueryTextListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.qqwu_umlrxt_oa_zhnajsbmjstcjojypqqvespoammainpvqfinon, menu);

        MenuItem item = menu.findItem(R.id.action_search);
        // Ties the search view to the toolbar's action_search item.
        searchView.setMenuItem(item);

        return super.onCreateOptionsMenu(menu);
    }
}
