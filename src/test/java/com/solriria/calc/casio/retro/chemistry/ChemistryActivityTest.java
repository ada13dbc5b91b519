package com.solriria.calc.casio.retro.chemistry;

import static com.solriria.calc.casio.retro.main.ModeDriver.idle;
import static com.solriria.calc.casio.retro.main.ModeDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solriria.calc.casio.retro.R;
import com.solriria.calc.casio.retro.main.CalculatorActivity;
import com.solriria.calc.casio.retro.main.ModeDriver;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The chemistry screen started by its intent: the element table searched by symbol, the
 * equations of an element, and the equation search by reactants and products.
 */
@RunWith(RobolectricTestRunner.class)
public class ChemistryActivityTest {
    private ChemistryActivity activity;

    /** A stale data file from an earlier version is there before the screen opens. */
    @Before
    public void leaveAStaleDataFile() throws Exception {
        File stale = new File(RuntimeEnvironment.getApplication().getFilesDir(), ChemistryActivity.DATA_PATH);
        FileUtils.writeStringToFile(stale, "{\"atomic\":{}}", StandardCharsets.UTF_8);
        activity = Robolectric.buildActivity(ChemistryActivity.class).setup().get();
        idle();
    }

    /** Fe is found by its symbol with its facts; its reactant button lists its equations. */
    @Test
    public void elementFoundBySymbolListsItsEquations() {
        List<View> rows = searchElement("Fe");

        assertEquals(1, rows.size());
        assertEquals("Fe", text(rows.get(0), R.id.txt_name));
        String facts = text(rows.get(0), R.id.txt_description);
        assertTrue(facts, facts.contains(activity.getString(R.string.name) + ": Iron"));
        assertTrue(facts, facts.contains(activity.getString(R.string.mass) + ": 55.845 g/mol"));
        assertTrue(facts, facts.contains(activity.getString(R.string.color) + ": silvery grey"));
        assertEquals(View.GONE, rows.get(0).findViewById(R.id.btn_products).getVisibility());

        rows.get(0).findViewById(R.id.btn_reactants).performClick();

        List<String> equations = equationTitles(4);
        assertEquals(Arrays.asList("Fe+2HCl→FeCl2+H2", "3Fe+2O2→Fe3O4", "Fe+CuCl2→FeCl2+Cu",
                "2Fe+3Cl2→2FeCl3"), equations);
        assertEquals(View.GONE, activity.findViewById(R.id.container_search).getVisibility());
    }

    /** An element's product button lists the equations that make it. */
    @Test
    public void productButtonListsTheEquationsThatMakeTheElement() {
        List<View> rows = searchElement("Cu");

        rows.get(0).findViewById(R.id.btn_products).performClick();

        assertEquals(Arrays.asList("Fe+CuCl2→FeCl2+Cu"), equationTitles(1));
    }

    /**
     * The launcher lists the chemistry screen beside the calculator, which stays the app's start;
     * opened from there, the table finds He, C and Au.
     */
    @Test
    public void launcherOpensChemistryThatFindsTheElements() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<String> entries = new ArrayList<>();
        for (ResolveInfo entry : app.getPackageManager().queryIntentActivities(launcher, 0)) {
            entries.add(entry.activityInfo.name);
        }
        assertTrue(entries.toString(), entries.contains(ChemistryActivity.class.getName()));
        assertEquals(CalculatorActivity.class.getName(), ModeDriver.launchIntent().getComponent().getClassName());
        activity = Robolectric.buildActivity(ChemistryActivity.class,
                launcher.setClassName(app, ChemistryActivity.class.getName())).setup().get();
        idle();

        assertEquals("He", text(searchElement("He").get(0), R.id.txt_name));
        assertEquals("C", text(searchElement("C").get(0), R.id.txt_name));
        String gold = text(searchElement("Au").get(0), R.id.txt_description);
        assertTrue(gold, gold.contains(activity.getString(R.string.name) + ": Gold"));
    }

    /** A symbol that no element has shows the empty view. */
    @Test
    public void unknownSymbolShowsTheEmptyView() {
        EditText field = activity.findViewById(R.id.edit_atomic);
        View empty = activity.findViewById(R.id.empty_view);
        for (int i = 0; i < 300 && empty.getVisibility() != View.VISIBLE; i++) {
            field.setText("Xx");
            settle();
        }
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    /** The equation search finds equations by a reactant, narrowed by a product; details open. */
    @Test
    public void equationSearchFindsByReactantAndProduct() {
        shadowOf(activity).clickMenuItem(R.id.action_equations);
        idle();
        EditText reactants = activity.findViewById(R.id.edit_reactants);
        EditText products = activity.findViewById(R.id.edit_products);

        List<String> found = new ArrayList<>();
        for (int i = 0; i < 300 && found.size() != 2; i++) {
            reactants.setText("Na");
            settle();
            found = titles(rows(R.id.recycler_view));
        }
        assertEquals(Arrays.asList("2Na+2H2O→2NaOH+H2", "2Na+Cl2→2NaCl"), sorted(found));

        products.setText("NaCl");
        List<View> rows = waitForRows(1);
        assertEquals("2Na+Cl2→2NaCl", text(rows.get(0), R.id.txt_name));

        rows.get(0).findViewById(R.id.btn_details).performClick();
        View details = rows.get(0).findViewById(R.id.txt_description);
        assertEquals(View.VISIBLE, details.getVisibility());
        assertTrue(((TextView) details).getText().toString().contains(
                activity.getString(R.string.temperature) + ": heating"));
    }

    /**
     * Types the symbol until the table (loaded and searched in the background) lists it first;
     * until then the rows of the symbol searched before may still show.
     */
    private List<View> searchElement(String symbol) {
        EditText field = activity.findViewById(R.id.edit_atomic);
        for (int i = 0; i < 300; i++) {
            field.setText(symbol);
            settle();
            List<View> rows = rows(R.id.recycler_view);
            if (!rows.isEmpty() && text(rows.get(0), R.id.txt_name).equals(symbol)) {
                return rows;
            }
        }
        throw new AssertionError("no element " + symbol);
    }

    /** Waits until the equation list holds the given number of rows and returns their titles. */
    private List<String> equationTitles(int count) {
        return titles(waitForRows(count));
    }

    /** Waits until the current page's list holds the given number of rows, and returns them. */
    private List<View> waitForRows(int count) {
        // The page just asked for is put in place by the main thread first.
        settle();
        waitUntil(() -> rows(R.id.recycler_view).size() == count);
        List<View> rows = rows(R.id.recycler_view);
        if (rows.size() != count) {
            fail("expected " + count + " rows, found " + titles(rows));
        }
        return rows;
    }

    /** Lets background work finish and runs what it posted to the main thread. */
    private static void settle() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        idle();
    }

    /** The rows of the current page's list, laid out tall enough to hold them all. */
    private List<View> rows(int listId) {
        RecyclerView list = activity.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static List<String> titles(List<View> rows) {
        List<String> titles = new ArrayList<>();
        for (View row : rows) {
            titles.add(text(row, R.id.txt_name));
        }
        return titles;
    }

    private static List<String> sorted(List<String> list) {
        List<String> copy = new ArrayList<>(list);
        copy.sort(null);
        return copy;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
