package com.solriria.calc.casio.retro.formulas;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import app.formula.FormulaFavorites;
import app.formula.FormulaHistory;
import app.formula.FormulaSearcher;
import app.formulas.FormulaDownloadDialog;
import app.formulas.FormulaFragment;
import app.formulas.FormulaListAdapter;
import app.formulas.FormulaListUtils;
import app.formulas.FormulaRecyclerAdapter;
import app.formulas.FormulaTreeReader;
import app.model2.TextBlock;

import com.soltavik.common.debug.DebugLog;
import com.solriria.calc.casio.retro.BaseActivity;
import com.solriria.calc.casio.retro.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Math formulas: an index of categories (expand one, pick a section), pages of formula rows, a
 * search by title with a history of past searches, and favourites kept in favorite_formulas.txt.
 * The formula images come from a source that is not reachable, so rows show their titles and the
 * loader's error. Started with {@link #EXTRA_DOCUMENT_ID} (a string resource id of a title) it
 * opens the block with that title.
 */
public class FormulasActivity extends BaseActivity implements FormulaRecyclerAdapter.OnItemCheckedListener {
    /** Int extra: the string resource id of the title of the block to open. */
    public static final String EXTRA_DOCUMENT_ID =
            "com.solriria.calc.casio.retro.formulas.ytivitcAsalumroF_eEg_hOjkhIoXhWWdWBcETFuIgLGcWE.EXTRA_DOCUMENT_ID";
    private static final String TAG = "FormulasActivity";
    /** Back stack name of the search results page; a new search replaces it. */
    private static final String SEARCH_PAGE = "search";
    /** How many past searches are kept. */
    private static final int HISTORY_SIZE = 20;

    private ArrayList<TextBlock> formulas = new ArrayList<>();
    private FormulaFavorites favorites;
    private FormulaSearcher searcher;
    private FormulaHistory history;
    private EditText searchField;
    private ExpandableListView categoryList;
    private ListView historyList;
    private View pageContainer;

    /** Loads the tree, sets up the index, the search field and the history, and opens the extra's block. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
        setContentView(R.layout.activity_formulas);
        setupToolbar();
        setTitle(R.string.formulas);

        loadFormulas();
        favorites = new FormulaFavorites(this);
        favorites.findFavorites(formulas);
        searcher = new FormulaSearcher(this, formulas);
        history = new FormulaHistory(this, HISTORY_SIZE);

        pageContainer = findViewById(R.id.container_formulas);
        setupCategoryList();
        setupSearch();
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                updateViews();
            }
        });

        if (savedInstanceState == null) {
            openDocument(getIntent().getIntExtra(EXTRA_DOCUMENT_ID, 0));
        }
        updateViews();
        onContentCreated();
    }

    /** Reads the tree from its resource and merges single-formula groups; a failure leaves it empty. */
    private void loadFormulas() {
        try {
            formulas = FormulaTreeReader.read(this, R.xml.formula_tree);
            FormulaListUtils.flattenAll(formulas);
        } catch (Exception e) {
            DebugLog.log(TAG, "loadFormulas: the formula list could not be read", e);
        }
    }

    /** Shows the categories; a section opens its page, as does a category without sections. */
    private void setupCategoryList() {
        final FormulaListAdapter adapter = new FormulaListAdapter(formulas);
        categoryList = (ExpandableListView) findViewById(R.id.list_categories);
        categoryList.setAdapter(adapter);
        categoryList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                TextBlock group = adapter.getGroupAt(groupPosition);
                if (group.isChildrenEmpty()) {
                    showPage(group, null);
                    return true;
                }
                return false;
            }
        });
        categoryList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                        int childPosition, long id) {
                showPage(adapter.getChildAt(groupPosition, childPosition), null);
                return true;
            }
        });
    }

    /**
     * The search key of the field runs the search; while the field has focus and is empty the
     * past searches are listed, and picking one runs it again.
     */
    private void setupSearch() {
        searchField = (EditText) findViewById(R.id.edit_search);
        historyList = (ListView) findViewById(R.id.list_history);
        searchField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN;
                if (actionId == EditorInfo.IME_ACTION_SEARCH || enter) {
                    search(v.getText().toString());
                    return true;
                }
                return false;
            }
        });
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateViews();
            }
        });
        searchField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                updateViews();
            }
        });
        historyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String query = (String) parent.getItemAtPosition(position);
                searchField.setText(query);
                searchField.setSelection(query.length());
                search(query);
            }
        });
    }

    /** Opens the block whose title has the given string id; 0 or an unknown id leaves the index. */
    private void openDocument(int titleId) {
        if (titleId == 0) {
            return;
        }
        TextBlock block = searcher.findById(titleId);
        if (block != null) {
            // Not on the back stack: back returns to the screen that asked for it.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container_formulas, FormulaFragment.newInstance(block))
                    .commit();
            getSupportFragmentManager().executePendingTransactions();
        }
    }

    /**
     * Finds the formulas whose titles contain the query, records the query in the history and
     * shows the results in place of an earlier results page. A blank query does nothing.
     */
    private void search(String query) {
        query = query.trim();
        if (query.isEmpty()) {
            return;
        }
        history.add(query);
        List<TextBlock> matches = searcher.search(new String[]{query});
        TextBlock results = new TextBlock(R.string.formulas_search_results);
        for (TextBlock match : matches) {
            // A match inside an already listed group is skipped: the group's rows include it.
            if (!isInside(match, results.getChildren())) {
                results.addChild(match);
            }
        }
        InputMethodManager input = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (input != null) {
            input.hideSoftInputFromWindow(searchField.getWindowToken(), 0);
        }
        getSupportFragmentManager().popBackStack(SEARCH_PAGE, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        showPage(results, SEARCH_PAGE);
    }

    /** Whether the block is one of the groups or lies anywhere below one of them. */
    private static boolean isInside(TextBlock block, List<TextBlock> groups) {
        for (TextBlock group : groups) {
            if (group == block || isInside(block, group.getChildren())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows a block's page over the current one; back returns to it.
     *
     * @param block the block whose rows to show
     * @param name  back stack name of the page, or null
     */
    private void showPage(TextBlock block, String name) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container_formulas, FormulaFragment.newInstance(block))
                .addToBackStack(name)
                .commit();
        getSupportFragmentManager().executePendingTransactions();
        updateViews();
    }

    /**
     * Shows the history while the empty search field has focus, else the open page or, with none,
     * the index; the title follows the open page.
     */
    private void updateViews() {
        if (historyList == null) {
            return; // still setting up
        }
        List<String> entries = new ArrayList<>();
        boolean showHistory = searchField.hasFocus() && searchField.length() == 0;
        if (showHistory) {
            entries = recentSearches();
            showHistory = !entries.isEmpty();
        }
        Fragment page = getSupportFragmentManager().findFragmentById(R.id.container_formulas);
        historyList.setVisibility(showHistory ? View.VISIBLE : View.GONE);
        if (showHistory) {
            historyList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, entries));
        }
        categoryList.setVisibility(!showHistory && page == null ? View.VISIBLE : View.GONE);
        pageContainer.setVisibility(!showHistory && page != null ? View.VISIBLE : View.GONE);

        TextBlock shown = page == null ? null : (TextBlock) page.getArguments().getSerializable("data");
        if (shown == null || shown.getResourceIds().isEmpty()) {
            setTitle(R.string.formulas);
        } else {
            setTitle(shown.getFirstResourceId());
        }
    }

    /** Past searches, newest first, each once. */
    private List<String> recentSearches() {
        List<String> entries = history.getAll();
        Collections.reverse(entries);
        return new ArrayList<>(new LinkedHashSet<>(entries));
    }

    /** Adds the favourites and download items to the toolbar. */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_formulas, menu);
        return true;
    }

    /** Favourites opens the page of the marked formulas; download starts the image download. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_favorites) {
            TextBlock page = new TextBlock(R.string.ctg_favorites_title);
            page.addChildren(favorites.findFavorites(formulas));
            showPage(page, null);
            return true;
        }
        if (id == R.id.action_download) {
            FormulaDownloadDialog dialog = new FormulaDownloadDialog(this);
            // The dialog cannot be cancelled otherwise, and a failed download leaves it open.
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int which) {
                            d.dismiss();
                        }
                    });
            dialog.show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Marks or unmarks a formula as a favourite, as its heart button says. */
    @Override
    public void onItemChecked(TextBlock data, boolean isChecked) {
        if (isChecked) {
            favorites.addFavorite(data);
        } else {
            favorites.removeFavorite(data);
        }
    }

    /** The favourites the pages show their heart buttons from. */
    public FormulaFavorites getFavorites() {
        return favorites;
    }
}
