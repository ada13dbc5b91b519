/*
 * Robolectric tests of the help screen, driven by the intents that open it. One test builds
 * DocumentActivity straight from an intent that carries a Document2 and reads the page it lays
 * out. The other follows the calculator's Help button to the intent it starts and builds the
 * screen from that intent. It then filters the page list with a query, clicks the single row left,
 * and checks the document carried by the intent that the click starts.
 */
package com.solriria.calc.casio.retro.document;

import static com.solriria.calc.casio.retro.main.ModeDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solriria.calc.casio.retro.R;
import com.solriria.calc.casio.retro.main.ModeDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.documents.Document2;

/** Help pages shown by DocumentActivity. */
@RunWith(RobolectricTestRunner.class)
public class DocumentActivityTest {

    /** The graph's help opens with its title and the page laid out from help/Graph.xml. */
    @Test
    public void showsTheGraphPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DocumentActivity.class)
                .putExtra(DocumentActivity.EXTRA_DOCUMENT, new Document2("help/Graph.xml", "Graph", null));
        // setup() runs the create, start and resume steps, so the page is already inflated into
        // R.id.content when the assertions read it.
        DocumentActivity activity = Robolectric.buildActivity(DocumentActivity.class, intent).setup().get();

        assertEquals("Graph", activity.getTitle().toString());
        // The first child of content is the laid-out page, and that page's own first child is the
        // title TextView that the next line reads.
        ViewGroup page = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.content)).getChildAt(0);
        assertEquals("Graph", ((TextView) page.getChildAt(0)).getText().toString());
    }

    /**
     * The calculator's Help opens it without a page: it lists the pages; a search narrows them and
     * a tap opens one.
     */
    @Test
    public void listsSearchesAndOpensPages() {
        AppCompatActivity calculator = ModeDriver.launch();
        tap(calculator, R.id.btn_document);
        // Robolectric only records the intent the button starts, so the test builds
        // DocumentActivity itself from that exact intent.
        Intent help = shadowOf(calculator).getNextStartedActivity();
        assertEquals(DocumentActivity.class.getName(), help.getComponent().getClassName());
        DocumentActivity activity = Robolectric.buildActivity(DocumentActivity.class, help).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);

        // The query is lower case, yet it must match "PolynomialQuotient", so this assertion also
        // checks that the filter ignores case.
        activity.onQueryTextChange("polynomialq");
        // RecyclerView creates view holders only once it has been measured and laid out, so
        // findViewHolderForAdapterPosition would return null without these steps.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // Filtered rows keep a numbered "1. " prefix in front of the page name.
        assertEquals("1. PolynomialQuotient", ((TextView) row.findViewById(R.id.txt_title)).getText().toString());

        row.performClick();
        // Idling the main looper runs anything the click queued before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        Document2 page = (Document2) opened.getSerializableExtra(DocumentActivity.EXTRA_DOCUMENT);
        assertEquals("help/functions/PolynomialQuotient.xml", page.getFileName());
    }
}
