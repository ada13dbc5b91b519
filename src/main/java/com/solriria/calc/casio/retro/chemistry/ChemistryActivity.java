package com.solriria.calc.casio.retro.chemistry;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;

import app.chemistry.equations.EquationSearchFragment;
import app.equation.model.Element2;
import chemistry.search.AtomSelectionListener;
import chemistry.ui.ChemistryAtomicFragment;

import com.soltavik.common.debug.DebugLog;
import com.solriria.calc.casio.retro.BaseActivity;
import com.solriria.calc.casio.retro.R;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Chemistry screen: starts on the element table (search by symbol); an element's reactant or
 * product button lists the equations it takes part in, and the menu opens the equation search.
 * Before the pages load it copies the data file from the assets to where they read it.
 */
public class ChemistryActivity extends BaseActivity implements AtomSelectionListener {
    /** Path of the data file, both in the assets and under the app's files folder. */
    static final String DATA_PATH = "chemistry/data.json";
    private static final String TAG = "ChemistryActivity";

    /** Installs the data file, then shows the element table in the content area. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
        setContentView(R.layout.activity_chemistry);
        setupToolbar();
        setTitle(R.string.chemistry_title);
        installData();
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, new ChemistryAtomicFragment())
                    .commit();
        }
        onContentCreated();
    }

    /**
     * Copies the data file from the assets over the one in the files folder. A failure is logged
     * and leaves the pages empty.
     */
    private void installData() {
        try {
            FileUtils.copyInputStreamToFile(getAssets().open(DATA_PATH), new File(getFilesDir(), DATA_PATH));
        } catch (IOException e) {
            DebugLog.log(TAG, "installData: the chemistry data could not be installed", e);
        }
    }

    /** Adds the equations item to the toolbar. */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_chemistry, menu);
        return true;
    }

    /** The equations item opens the equation search by reactants and products. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_equations) {
            showPage(new EquationSearchFragment());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Lists the equations that have the element among their reactants. */
    @Override
    public void onReactants(Element2 atom, ArrayList<String> equationIds) {
        showPage(EquationSearchFragment.newInstance(equationIds));
    }

    /** Lists the equations that have the element among their products. */
    @Override
    public void onProducts(Element2 atom, ArrayList<String> equationIds) {
        showPage(EquationSearchFragment.newInstance(equationIds));
    }

    /** Shows a page over the current one; back returns to it. */
    private void showPage(Fragment page) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, page)
                .addToBackStack(null)
                .commit();
    }
}
