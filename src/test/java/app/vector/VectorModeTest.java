/*
 * Drives vector mode through its keys under Robolectric. The app starts straight in vector mode,
 * VctA and VctB are each set to three entries through the size dialog, and their values are typed
 * in. The test then checks a dot product, a sum and a subtraction that uses the stored answer
 * vector. Every key step goes through the static ModeDriver helpers, and setSize expects the size
 * menu item to open a dialog tagged with the dialog's class name.
 */
package app.vector;

import static com.solriria.calc.casio.retro.main.ModeDriver.calculate;
import static com.solriria.calc.casio.retro.main.ModeDriver.enter;
import static com.solriria.calc.casio.retro.main.ModeDriver.idle;
import static com.solriria.calc.casio.retro.main.ModeDriver.launchInMode;
import static com.solriria.calc.casio.retro.main.ModeDriver.pickMenuItem;
import static com.solriria.calc.casio.retro.main.ModeDriver.tap;
import static com.solriria.calc.casio.retro.main.ModeDriver.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.Spinner;

import com.solriria.calc.casio.retro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.calc.mode.MainMode;
import app.dialog.VectorSizeDialog;

/** Vector mode picked from the mode dialog of the launched app. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VectorModeTest {

    @Test
    public void dotProductOfEditedVectors() {
        AppCompatActivity activity = launchInMode(MainMode.VECTOR);
        // The vector display fragment has to fill the display container before any key is pressed,
        // or nothing below acts on vectors.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container_display)
                instanceof VectorDisplayFragment);
        // The vector menu opens with the mode.
        setSize(activity, R.id.btn_dim_vec_a);
        // These three values fill the three entries set just above, so VctA = {1,2,3}, as the
        // later difference confirms.
        for (String value : new String[]{"1", "2", "3"}) {
            enter(activity, value);
        }
        // Clear then hyp come before each pickMenuItem call below, so every menu pick follows
        // these two keys.
        tap(activity, R.id.btn_clear, R.id.btn_hyp);
        setSize(activity, R.id.btn_dim_vec_b);
        // VctB gets {4,5,6} the same way.
        for (String value : new String[]{"4", "5", "6"}) {
            enter(activity, value);
        }
        tap(activity, R.id.btn_clear, R.id.btn_hyp);
        // The menu picks and hyp taps key VctA·VctB: 1·4 + 2·5 + 3·6 = 4 + 10 + 18 = 32.
        pickMenuItem(R.id.btn_vec_a);
        tap(activity, R.id.btn_hyp);
        pickMenuItem(R.id.btn_dot_product);
        tap(activity, R.id.btn_hyp);
        pickMenuItem(R.id.btn_vec_b);
        tap(activity, R.id.btn_equals);
        assertEquals("32", waitForText(activity, R.id.display_output, "32"));

        // VctA+VctB = is kept as VctAns: VctAns−VctB = gives VctA.
        calculate(activity, R.id.btn_vec_a, R.id.btn_add, R.id.btn_vec_b);
        // {1,2,3} + {4,5,6} = {5,7,9}.
        assertEquals("{5,7,9}", waitForText(activity, R.id.display_output, "{5,7,9}"));
        // VctAns holds {5,7,9}, and {5,7,9} − {4,5,6} = {1,2,3}.
        calculate(activity, R.id.btn_vec_ans, R.id.btn_subtract, R.id.btn_vec_b);
        assertEquals("{1,2,3}", waitForText(activity, R.id.display_output, "{1,2,3}"));
    }

    /** Picks the size item and sets the vector to 3 entries in the size dialog. */
    private static void setSize(AppCompatActivity activity, int item) {
        pickMenuItem(item);
        // VectorSizeDialog's fully qualified class name serves as the fragment tag.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(VectorSizeDialog.class.getName());
        assertNotNull("no size dialog", dialog);
        Spinner size = dialog.getView().findViewById(R.id.spinner_column);
        // Setting the spinner selection directly stands in for a touch. The size takes effect only
        // when apply is clicked next.
        size.setSelection(1);
        dialog.getView().findViewById(R.id.btn_apply).performClick();
        // idle lets the apply click take effect before the caller starts entering values.
        idle();
    }
}
