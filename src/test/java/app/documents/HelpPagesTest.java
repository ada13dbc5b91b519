package app.documents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solriria.calc.casio.retro.R;
import com.soltavik.common.utils.StreamReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The XML help pages in the assets, laid out by XmlViewParser2. */
@RunWith(RobolectricTestRunner.class)
public class HelpPagesTest {

    /** Lays out an asset page. */
    private static LinearLayout layOut(Context context, String path) throws Exception {
        String xml = StreamReader.readAll(context.getAssets().open(path));
        return new XmlViewParser2(context).parseToLayout(xml);
    }

    /** Every function of the keypad's function menus has a page titled with its name. */
    @Test
    public void everyKeypadFunctionHasItsPage() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        int[] menus = {R.array.Combinatorial, R.array.SpecialFunctions, R.array.Polynomial, R.array.Statistics};
        for (int menu : menus) {
            for (String name : context.getResources().getStringArray(menu)) {
                LinearLayout page = layOut(context, "help/functions/" + name + ".xml");
                assertEquals(name, ((TextView) page.getChildAt(0)).getText().toString());
                assertTrue(name, page.getChildCount() >= 3);
            }
        }
    }
}
