package app.documents;

import static com.solriria.calc.casio.retro.main.ModeDriver.idle;
import static com.solriria.calc.casio.retro.main.ModeDriver.launch;
import static com.solriria.calc.casio.retro.main.ModeDriver.layout;
import static com.solriria.calc.casio.retro.main.ModeDriver.tap;
import static com.solriria.calc.casio.retro.main.ModeDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dialog.FunctionsDialog;

import com.solriria.calc.casio.retro.R;
import com.solriria.calc.casio.retro.main.CalculatorActivity;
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

    /**
     * The function-list key lists the 49 functions of the four function menus; a tap puts one, with
     * its bracket, in the input and a long press shows its page.
     */
    @Test
    public void functionListKeyListsEveryFunctionWithItsPage() {
        AppCompatActivity calculator = launch();
        tap(calculator, R.id.btn_func_list);
        RecyclerView list = functionList(calculator);
        assertEquals(49, list.getAdapter().getItemCount());
        assertEquals("And", ((TextView) list.getChildAt(0)).getText().toString());

        list.getChildAt(0).performLongClick();
        idle();
        ViewGroup page = (ViewGroup) ((ViewGroup) list.getRootView().findViewById(R.id.scroll_view)).getChildAt(0);
        assertEquals("And", ((TextView) page.getChildAt(0)).getText().toString());

        list.getChildAt(0).performClick();
        idle();
        assertEquals("And(", text(((CalculatorActivity) calculator).getKeypad().getDisplayState().getCurrentRow()));
    }

    /** The list of the functions dialog that is showing, laid out. */
    private static RecyclerView functionList(AppCompatActivity activity) {
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag(FunctionsDialog.class.getSimpleName());
        return layout(dialog.getView().findViewById(R.id.recycler_view));
    }
}
