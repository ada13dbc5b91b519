package com.solriria.calc.casio.retro.programming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solriria.calc.casio.retro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.help.MarkdownFragment;

/** The function documentation of the program editor: list, search and pages. */
@RunWith(RobolectricTestRunner.class)
public class DocumentationActivityTest {

    /** Lays the list out so its rows exist. */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
    }

    /** The title shown in a row of the list. */
    private static String title(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.txt_title)).getText().toString();
    }

    /**
     * The general pages come first, titled from their file names; searching a function name
     * leaves its row, and tapping it shows the page.
     */
    @Test
    public void searchAFunctionAndReadItsPage() {
        DocumentationActivity activity = Robolectric.buildActivity(DocumentationActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        layOut(list);
        assertEquals("Programs", title(list, 0));
        assertEquals("Syntax", title(list, 1));

        activity.onQueryTextChange("binom");
        layOut(list);
        // Robolectric's asset listing also names files of subfolders ("functions/Binomial.md"),
        // which a device does not, so the row titled exactly "Binomial" is looked for.
        int row = -1;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            assertTrue(title(list, i), title(list, i).endsWith("Binomial"));
            if (title(list, i).equals("Binomial")) {
                row = i;
            }
        }
        assertTrue(row >= 0);

        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.txt_title).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MarkdownFragment page = (MarkdownFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(MarkdownFragment.class.getName());
        String text = ((AssetMarkdownView) page.getView().findViewById(R.id.markdown_view)).getText().toString();
        assertTrue(text, text.startsWith("Binomial\n\n\u2022 Binomial(n, k)"));
        assertTrue(text, text.contains("Binomial(5, 2) gives 10"));
    }
}
