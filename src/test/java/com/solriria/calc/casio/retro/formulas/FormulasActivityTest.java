/*
 * Robolectric tests of the formulas screen, each built by launch(), which puts a fresh
 * FormulasActivity in the activity field. The helpers lay lists out on an exact, very tall canvas
 * so that every row exists as a child view, then find rows by their txt_title text. Most steps are
 * followed by idle(), so work that a click or text change posts runs before anything is checked.
 * Favourites are read back both from the page rows and from favorite_formulas.txt in the files
 * directory. That file is what lets a relaunch within the same test show a mark again.
 */
package com.solriria.calc.casio.retro.formulas;

import static com.solriria.calc.casio.retro.main.ModeDriver.buyPremium;
import static com.solriria.calc.casio.retro.main.ModeDriver.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.solriria.calc.casio.retro.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;

/**
 * The formulas screen started by its intent: the category index, pages of formula rows, the
 * search with its history, favourites, ads for a free user and the image download.
 */
@RunWith(RobolectricTestRunner.class)
public class FormulasActivityTest {
    private FormulasActivity activity;

    /** Picking a section in the index opens its page: its title, then its formulas, without images. */
    @Test
    public void browsingACategoryOpensTheSectionPage() {
        launch(new Intent());

        clickListRow(R.id.list_categories, text(R.string.formula_category_equations));
        // The second click also goes to list_categories: after a category is picked, the same list
        // shows its sections, and this row opens one of them.
        clickListRow(R.id.list_categories, text(R.string._818565688265847367326981856584737978));

        assertEquals(text(R.string._818565688265847367326981856584737978), activity.getTitle().toString());
        List<String> titles = pageTitles();
        assertEquals(text(R.string._818565688265847367326981856584737978), titles.get(0));
        assertTrue(titles.toString(), titles.contains("Discriminant"));
        assertTrue(titles.toString(), titles.contains("Roots x1, x2"));
        // The images' source stays hidden: the row shows its title and the loader's error instead.
        View row = pageRow("Discriminant");
        // In the test the image cannot load, so the row is left with no drawable, the error text
        // is shown and the spinner is hidden.
        assertNull(((ImageView) row.findViewById(R.id.image_view)).getDrawable());
        assertEquals(View.VISIBLE, row.findViewById(R.id.txt_error).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.progress_bar).getVisibility());

        // From a section page, back returns to the category index rather than closing the screen,
        // and the toolbar title reverts to the formulas string.
        activity.onBackPressed();
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.list_categories).getVisibility());
        assertEquals(text(R.string.formulas), activity.getTitle().toString());
    }

    /** The mode dialog's document id opens that category's page; back leaves the screen. */
    @Test
    public void documentIdOpensItsCategory() {
        // EXTRA_DOCUMENT_ID carries a string resource id, which is the same id as the title of the
        // category that opens.
        launch(new Intent().putExtra(FormulasActivity.EXTRA_DOCUMENT_ID, R.string.title_formula_category_7));

        List<String> titles = pageTitles();
        assertEquals(text(R.string.title_formula_category_7), titles.get(0));
        assertTrue(titles.toString(), titles.contains(text(R.string.formula_determinant_2)));
        assertFalse(titles.toString(), titles.contains("Discriminant"));

        activity.onBackPressed();
        // Opened straight to a category, back finishes the activity, unlike the index flow in the
        // first test.
        assertTrue(activity.isFinishing());
    }

    /** A search lists the matching titles and is kept; the empty field offers it again. */
    @Test
    public void searchFindsATitleAndKeepsItInTheHistory() {
        launch(new Intent());

        submitSearch("vieta");

        List<String> titles = pageTitles();
        // Search results open with a heading row ahead of the matching formulas.
        assertEquals(text(R.string.formulas_search_results), titles.get(0));
        assertTrue(titles.toString(), titles.contains(text(R.string.formula_vieta)));

        EditText field = activity.findViewById(R.id.edit_search);
        field.setText("");
        field.requestFocus();
        // Clearing and focusing the field should bring up the history list; idle() lets the queued
        // text and focus handling run first.
        idle();
        AbsListView history = activity.findViewById(R.id.list_history);
        assertEquals(View.VISIBLE, history.getVisibility());
        assertEquals("vieta", history.getItemAtPosition(0));

        // Picking a history entry copies it into the field, hides the history and runs the search
        // again.
        clickListRow(R.id.list_history, "vieta");
        assertEquals("vieta", field.getText().toString());
        assertEquals(View.GONE, history.getVisibility());
        assertTrue(pageTitles().contains(text(R.string.formula_vieta)));
    }

    /** A formula inside a matching section is listed once, with the section. */
    @Test
    public void searchListsAMatchInsideAMatchingSectionOnce() {
        launch(new Intent());

        submitSearch("power");

        List<String> titles = pageTitles();
        // A frequency of exactly 1 shows that a formula matched both on its own and through its
        // matching powers section is not listed twice.
        assertEquals(1, Collections.frequency(titles, text(R.string.formula_power_of_power)));
        assertTrue(titles.contains(text(R.string.formula_section_powers)));
        assertTrue(titles.contains(text(R.string.formula_derivative_power)));
        assertTrue(titles.contains(text(R.string.formula_integral_power)));
    }

    /** A marked formula is listed in favourites and stays marked after the screen is opened again. */
    @Test
    public void markedFormulaIsListedInFavorites() throws Exception {
        launch(new Intent());
        clickListRow(R.id.list_categories, text(R.string.formula_category_equations));
        clickListRow(R.id.list_categories, text(R.string._818565688265847367326981856584737978));

        favoriteButton("Discriminant").performClick();
        // The favourites menu item opens a page built from the marked formulas, under the
        // favourites heading.
        shadowOf(activity).clickMenuItem(R.id.action_favorites);
        idle();

        List<String> titles = pageTitles();
        assertEquals(text(R.string.ctg_favorites_title), titles.get(0));
        assertTrue(titles.toString(), titles.contains("Discriminant"));
        File saved = new File(activity.getFilesDir(), "favorite_formulas.txt");
        // Marks are stored as their titles in favorite_formulas.txt, which is why the raw file
        // text must contain "Discriminant".
        assertTrue(FileUtils.readFileToString(saved, StandardCharsets.UTF_8).contains("Discriminant"));

        // A new activity must read the mark back from the saved file, because nothing else carries
        // over from the previous instance.
        launch(new Intent());
        clickListRow(R.id.list_categories, text(R.string.formula_category_equations));
        clickListRow(R.id.list_categories, text(R.string._818565688265847367326981856584737978));
        assertTrue(favoriteButton("Discriminant").isChecked());
        // pageRow throws if the row is missing, so this line also checks that the Vieta formula
        // sits on the same section page.
        assertFalse(favoriteButton(text(R.string.formula_vieta)).isChecked());
    }

    /** Unmarking a formula takes it out of the favourites. */
    @Test
    public void unmarkedFormulaLeavesFavorites() {
        launch(new Intent());
        clickListRow(R.id.list_categories, text(R.string.formula_category_equations));
        clickListRow(R.id.list_categories, text(R.string._818565688265847367326981856584737978));
        favoriteButton("Discriminant").performClick();

        // A second click toggles the same button off again.
        favoriteButton("Discriminant").performClick();
        shadowOf(activity).clickMenuItem(R.id.action_favorites);
        idle();

        assertFalse(pageTitles().contains("Discriminant"));
    }

    /** A free user's page has ad rows; a paid user's has none. */
    @Test
    public void pagesShowAdsOnlyToAFreeUser() {
        Intent intent = new Intent().putExtra(FormulasActivity.EXTRA_DOCUMENT_ID, R.string.title_formula_category_8);
        launch(intent);
        // Ad rows have a txt_title too, holding the advertisement string, so they show up in
        // pageTitles.
        assertTrue(pageTitles().contains(text(R.string.advertisement)));

        buyPremium();
        // launch() has already set the intent's class, so the same intent can be reused once
        // premium has been bought.
        launch(intent);
        assertFalse(pageTitles().contains(text(R.string.advertisement)));
    }

    /** The image download cannot reach its source: the dialog says why and can be closed. */
    @Test
    public void downloadDialogShowsTheFailure() {
        launch(new Intent());

        shadowOf(activity).clickMenuItem(R.id.action_download);
        idle();

        // The download cannot reach its source in the test, so the progress dialog stays open and
        // shows a non-empty failure message rather than progress alone.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ProgressDialog);
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(android.R.id.message);
        assertNotNull(message);
        assertFalse(message.getText().toString().isEmpty());

        ((ProgressDialog) dialog).getButton(ProgressDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    private void launch(Intent intent) {
        // setClass changes the caller's intent in place, and the activity field is replaced
        // without destroying the earlier instance.
        intent.setClass(RuntimeEnvironment.getApplication(), FormulasActivity.class);
        activity = Robolectric.buildActivity(FormulasActivity.class, intent).setup().get();
        idle();
    }

    private void submitSearch(String query) {
        EditText field = activity.findViewById(R.id.edit_search);
        field.setText(query);
        // Sends the keyboard's search action, as pressing the search key would, instead of calling
        // the search method directly.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    private String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Lays a list out tall enough to hold all its rows. */
    private static void layOut(View view) {
        // List views create child views only for rows that fit, so 1080 by 40000 exact pixels lets
        // every row of these pages exist at once.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 40000);
    }

    /** Clicks the row of a list whose text is the given one. */
    private void clickListRow(int listId, String title) {
        AbsListView list = activity.findViewById(listId);
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Rows of plain lists such as the history are themselves TextViews; other rows hold a
            // txt_title view.
            TextView text = row instanceof TextView ? (TextView) row : row.findViewById(R.id.txt_title);
            if (text != null && title.equals(text.getText().toString())) {
                int position = list.getPositionForView(row);
                // performItemClick calls the list's item click listener with the row's real
                // adapter position and id, as a tap would.
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                idle();
                return;
            }
        }
        // Reached only when no laid-out row carries this exact text.
        throw new AssertionError("no row " + title);
    }

    /** The rows of the open page, laid out. */
    private List<View> pageRows() {
        ViewGroup container = activity.findViewById(R.id.container_formulas);
        // The formula container is only visible while a page is open, so this fails early when no
        // page is showing.
        assertEquals(View.VISIBLE, container.getVisibility());
        RecyclerView list = container.findViewById(R.id.recycler_view);
        layOut(list);
        idle();
        // The second layout picks up whatever the idle step changed in the adapter or rows after
        // the first layout.
        layOut(list);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** The titles of the open page's rows, in order. */
    private List<String> pageTitles() {
        List<String> titles = new ArrayList<>();
        for (View row : pageRows()) {
            TextView title = row.findViewById(R.id.txt_title);
            // Every page row is expected to have a txt_title; a row without one would throw here.
            titles.add(title.getText().toString());
        }
        return titles;
    }

    private View pageRow(String title) {
        for (View row : pageRows()) {
            TextView text = row.findViewById(R.id.txt_title);
            // Returns the first row whose title matches exactly.
            if (title.equals(text.getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row " + title);
    }

    private ToggleButton favoriteButton(String title) {
        // Each page row holds its own favourite toggle, which is found through the row's title.
        return pageRow(title).findViewById(R.id.btn_add_to_favorite);
    }
}
