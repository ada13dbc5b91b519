package com.solriria.calc.casio.retro.converter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.solriria.calc.casio.retro.BaseActivity;
import com.solriria.calc.casio.retro.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.converter.ConverterMenuHelper;
import app.converter.ShortcutHelper;
import app.converter.UnitConverterFragment;
import app.converter.UnitFragmentFactory;
import app.converter.currency.CurrencyRepository;
import app.currency.rates.RateProvider;
import app.favorites.FavoritesManager;
import app.history.repository.CategoryRepository;
import app.model.Category;
import app.model.Unit;
import app.state.StateKeys;
import app.unit.search.ResultClickListener;
import app.unit.search.SearchResultsAdapter;
import app.units.list.UnitListFragment;

/**
 * The unit converter. Opened without a category (from the calculator's mode dialog) it lists the
 * categories, with favourites and history first and a search over every unit; opened with a
 * category (from that list, a favourite, a history entry or a home-screen shortcut) it converts
 * between two units of it with the keypad. The converter's menu adds or removes the unit pair as
 * a favourite and pins it to the home screen; the currency converter's menu also updates the
 * rates and tells where they come from.
 */
public class UnitConverterActivity extends BaseActivity
        implements MaterialSearchView.OnQueryTextListener, ResultClickListener {

    /** Tag of the fragment in the screen's container. */
    private static final String TAG_CONTENT = "content";

    /** The value typed in the last converter that was left, carried into a picked favourite. */
    private static String currentValue;

    /** Keeps the menu's favourite title and currency items in step with the converter. */
    private final ConverterMenuHelper menuHelper = new ConverterMenuHelper();

    /** Makes the converter fragment; null on the category list. */
    private UnitFragmentFactory fragmentFactory;

    /** The category converted in; null on the category list. */
    private String categoryCode;

    /** The search field of the category list. */
    private MaterialSearchView searchView;

    /** Units matching the search; shown instead of the list while a search is typed. */
    private RecyclerView searchResults;

    /** Shows the matching units. */
    private SearchResultsAdapter searchAdapter;

    /**
     * The value typed in the last converter that was left.
     *
     * @return the value as the engine reads it, or null
     */
    public static String getCurrentValue() {
        return currentValue;
    }

    /** Shows the converter of the intent's category, or the category list. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
        setContentView(R.layout.activity_unit_converter);
        setupToolbar();

        String code = getIntent().getStringExtra(StateKeys.PREF_CATEGORY);
        Category category = code == null ? null : CategoryRepository.getInstance(this).findCategory(code);
        if (category == null) {
            setTitle(R.string.unit_converter);
            showCategories(savedInstanceState);
        } else {
            categoryCode = code;
            setTitle(category.getHint());
            showConverter(savedInstanceState);
        }
        onContentCreated();
    }

    /** Puts the category list in place and sets up the search over all units. */
    private void showCategories(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container_converter, UnitListFragment.newInstance(), TAG_CONTENT)
                    .commit();
        }
        searchView = findViewById(R.id.search_view);
        searchView.setOnQueryTextListener(this);
        searchResults = findViewById(R.id.list_search_results);
        searchResults.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new SearchResultsAdapter(this, new ArrayList<Unit>(), "");
        searchAdapter.setClickListener(this);
        searchResults.setAdapter(searchAdapter);
    }

    /**
     * Puts the category's converter in place, with the intent's units and value. After a
     * recreation the restored converter stays; the factory still makes one so that it knows which
     * kind of converter is shown.
     */
    private void showConverter(Bundle savedInstanceState) {
        fragmentFactory = new UnitFragmentFactory(this);
        Fragment converter = fragmentFactory.createFragment(categoryCode,
                getIntent().getStringExtra(StateKeys.PREF_SOURCE),
                getIntent().getStringExtra(StateKeys.EXTRA_TARGET_UNIT),
                getIntent().getStringExtra(StateKeys.EXTRA_SOURCE_VALUE));
        if (savedInstanceState == null && converter != null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container_converter, converter, TAG_CONTENT)
                    .commit();
        }
    }

    /** The converter on screen, or null on the category list. */
    private UnitConverterFragment getConverter() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_CONTENT);
        return fragment instanceof UnitConverterFragment ? (UnitConverterFragment) fragment : null;
    }

    /**
     * The helper the converter tells its favourite state to.
     *
     * @return the menu helper of this screen
     */
    public ConverterMenuHelper getMenuHelper() {
        return menuHelper;
    }

    /** Remembers the typed value, for a favourite picked next. */
    @Override
    protected void onPause() {
        UnitConverterFragment converter = getConverter();
        if (converter != null) {
            currentValue = converter.getSourceValue();
        }
        super.onPause();
    }

    /** The category list offers the search; a converter its favourite, shortcut and rate items. */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_unit_converter, menu);
        boolean converting = fragmentFactory != null;
        menu.findItem(R.id.action_search).setVisible(!converting);
        menu.findItem(R.id.action_add_favorites).setVisible(converting);
        menu.findItem(R.id.action_pin_shortcut).setVisible(converting);
        menuHelper.setMenu(menu);
        if (converting) {
            menuHelper.updateMenu(fragmentFactory);
            menuHelper.setFavoriteState(isFavorite());
        } else {
            menu.findItem(R.id.action_refresh_rates).setVisible(false);
            menu.findItem(R.id.action_disclaimer).setVisible(false);
            searchView.setMenuItem(menu.findItem(R.id.action_search));
        }
        ConverterMenuHelper.tintMenuIcons(this, menu);
        return true;
    }

    /** Runs the picked menu item. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_add_favorites) {
            toggleFavorite();
            return true;
        } else if (id == R.id.action_pin_shortcut) {
            pinShortcut();
            return true;
        } else if (id == R.id.action_refresh_rates) {
            refreshRates();
            return true;
        } else if (id == R.id.action_disclaimer) {
            showDisclaimer();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Closes an open search before leaving the list. */
    @Override
    public void onBackPressed() {
        if (searchView != null && searchView.isSearchOpen()) {
            searchView.closeSearch();
            showSearchResults(false);
            return;
        }
        super.onBackPressed();
    }

    /** Whether the converter's unit pair is a favourite. */
    private boolean isFavorite() {
        UnitConverterFragment converter = getConverter();
        if (converter == null || converter.getFavorites() == null
                || converter.getSourceUnit() == null || converter.getTargetUnit() == null) {
            return false;
        }
        return converter.getFavorites().contains(categoryCode,
                converter.getSourceUnit().getCode(), converter.getTargetUnit().getCode());
    }

    /** Adds the converter's unit pair to the favourites, or removes it when it is one. */
    private void toggleFavorite() {
        UnitConverterFragment converter = getConverter();
        if (converter == null || converter.getSourceUnit() == null || converter.getTargetUnit() == null) {
            return;
        }
        FavoritesManager favorites = converter.getFavorites();
        String source = converter.getSourceUnit().getCode();
        String target = converter.getTargetUnit().getCode();
        if (favorites.contains(categoryCode, source, target)) {
            favorites.removeItem(categoryCode, source, target);
        } else {
            favorites.addItem(categoryCode, source, target);
        }
        menuHelper.setFavoriteState(isFavorite());
    }

    /** Asks the launcher to pin a shortcut that opens this unit pair. */
    private void pinShortcut() {
        UnitConverterFragment converter = getConverter();
        if (converter == null || converter.getSourceUnit() == null || converter.getTargetUnit() == null) {
            return;
        }
        boolean requested = ShortcutHelper.createShortcut(this, categoryCode,
                converter.getSourceUnit(), converter.getTargetUnit());
        Toast.makeText(this, requested ? R.string.converter_shortcut_requested
                : R.string.converter_shortcut_unsupported, Toast.LENGTH_SHORT).show();
    }

    /**
     * Fetches new currency rates. The outcome is told on screen: the rates were updated, or the
     * fetch failed and the saved rates stay.
     */
    private void refreshRates() {
        Toast.makeText(this, R.string.converter_rates_updating, Toast.LENGTH_SHORT).show();
        CurrencyRepository.getInstance(this).reset(this, new RateProvider.FetchListener() {
            @Override
            public void onFetchFinished(final boolean success) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onRatesRefreshed(success);
                    }
                });
            }
        });
    }

    /** Tells how the rate update ended. */
    private void onRatesRefreshed(boolean success) {
        if (isFinishing()) {
            return;
        }
        Toast.makeText(this, success ? R.string.converter_rates_updated
                : R.string.converter_rates_update_failed, Toast.LENGTH_LONG).show();
    }

    /** Tells where the rates come from and when they were last updated. */
    private void showDisclaimer() {
        long lastUpdate = CurrencyRepository.getInstance(this).getLastUpdateTime(this);
        String age = lastUpdate > 0
                ? getString(R.string.converter_rates_updated_at,
                        DateFormat.getDateFormat(this).format(new Date(lastUpdate)) + " "
                                + DateFormat.getTimeFormat(this).format(new Date(lastUpdate)))
                : getString(R.string.converter_rates_bundled);
        new AlertDialog.Builder(this)
                .setTitle(R.string.converter_disclaimer_title)
                .setMessage(getString(R.string.converter_disclaimer_message, age))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /** Shows the units whose name, symbol or category holds the query. */
    @Override
    public boolean onQueryTextSubmit(String query) {
        search(query);
        return true;
    }

    /** Shows the units whose name, symbol or category holds the query typed so far. */
    @Override
    public boolean onQueryTextChange(String newText) {
        search(newText);
        return true;
    }

    /** Fills the search results, or shows the list again for an empty query. */
    private void search(String query) {
        String text = query == null ? "" : query.trim();
        if (text.isEmpty()) {
            showSearchResults(false);
            return;
        }
        String needle = text.toLowerCase(Locale.getDefault());
        ArrayList<Unit> found = new ArrayList<>();
        for (Category category : CategoryRepository.getInstance(this).getCategories()) {
            String categoryName = category.getHint() == null ? ""
                    : category.getHint().toLowerCase(Locale.getDefault());
            for (Unit unit : category.getChildren()) {
                String name = unit.resolveName(this);
                String symbol = unit.getLocalizedSymbol(this);
                if ((name != null && name.toLowerCase(Locale.getDefault()).contains(needle))
                        || (symbol != null && symbol.toLowerCase(Locale.getDefault()).contains(needle))
                        || categoryName.contains(needle)) {
                    found.add(unit);
                }
            }
        }
        searchAdapter.setSearchText(text);
        searchAdapter.setItems(found);
        showSearchResults(true);
    }

    /** Shows the search results in place of the category list, or the list again. */
    private void showSearchResults(boolean show) {
        searchResults.setVisibility(show ? View.VISIBLE : View.GONE);
        findViewById(R.id.container_converter).setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /** Opens the converter of the tapped unit's category, converting from that unit. */
    @Override
    public void onResultClick(Unit item) {
        Fragment list = getSupportFragmentManager().findFragmentByTag(TAG_CONTENT);
        if (list == null || item.getCategory() == null) {
            return;
        }
        ConverterNavigator.open(list, item.getCategory().getCode(), item.getCode(), null,
                ConverterRequestCodes.REQUEST_CODE);
    }
}
