package app.matrix.menu;

import static com.solriria.calc.casio.retro.main.ModeDriver.buyPremium;
import static com.solriria.calc.casio.retro.main.ModeDriver.calculate;
import static com.solriria.calc.casio.retro.main.ModeDriver.enter;
import static com.solriria.calc.casio.retro.main.ModeDriver.launch;
import static com.solriria.calc.casio.retro.main.ModeDriver.launchInMode;
import static com.solriria.calc.casio.retro.main.ModeDriver.pickMenuItem;
import static com.solriria.calc.casio.retro.main.ModeDriver.tap;
import static com.solriria.calc.casio.retro.main.ModeDriver.text;
import static com.solriria.calc.casio.retro.main.ModeDriver.waitUntil;
import static com.solriria.calc.casio.retro.main.ModeDriver.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.Spinner;

import com.solriria.calc.casio.retro.R;
import com.solriria.calc.casio.retro.view.display.CalcDisplayView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.calc.mode.MainMode;
import app.dialog.MatrixSpinnerSizeDialog;
import app.math.matrix.Matrix2;
import app.matrix.model.MatrixValue;
import app.ui.display.StatBaseFragment;

import static com.solriria.calc.casio.retro.main.ModeDriver.idle;

/** Matrix mode picked from the mode dialog of the launched app. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MatrixModeTest {

    @Test
    public void templateKeysTypeTheirTokens() {
        buyPremium();
        AppCompatActivity activity = launch();
        // Det of the 2×2 template of zeros.
        tap(activity, R.id.btn_fun_det, R.id.btn_insert_matrix, R.id.btn_closed_parentheses, R.id.btn_equals);
        assertEquals("0", waitForText(activity, R.id.display_output, "0"));
        // Det({{2,1},{5,4}}) typed into 1×2 templates: each 0 is deleted and its value typed.
        int left = R.id.btn_left;
        int delete = R.id.btn_delete;
        tap(activity, R.id.btn_clear, R.id.btn_fun_det, R.id.btn_closed_parentheses, left,
                R.id.btn_vector_12, left, delete, R.id.btn_vector_12, left, delete, R.id.btn_four,
                left, left, delete, R.id.btn_five, left, left, left, left, delete,
                R.id.btn_vector_12, left, delete, R.id.btn_one, left, left, delete, R.id.btn_two,
                R.id.btn_equals);
        assertEquals("3", waitForText(activity, R.id.display_output, "3"));
    }

    @Test
    public void determinantOfEditedMatrix() {
        AppCompatActivity activity = launchInMode(MainMode.MATRIX);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container_display)
                instanceof StatBaseFragment);
        // The matrix menu opens with the mode: MatA is sized 2 x 2 in the size dialog.
        pickMenuItem(R.id.btn_dim_mat_a);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(MatrixSpinnerSizeDialog.class.getName());
        assertNotNull("no size dialog", dialog);
        Spinner rows = dialog.getView().findViewById(R.id.spinner_row);
        Spinner columns = dialog.getView().findViewById(R.id.spinner_column);
        rows.setSelection(1);
        columns.setSelection(1);
        dialog.getView().findViewById(R.id.btn_apply).performClick();
        idle();
        // The editor takes the cells row by row: [[1, 2], [3, 4]].
        for (String value : new String[]{"1", "2", "3", "4"}) {
            enter(activity, value);
        }
        // AC closes the editor; then Det MatA from the hyp-key menu.
        tap(activity, R.id.btn_clear, R.id.btn_hyp);
        pickMenuItem(R.id.btn_fun_det);
        tap(activity, R.id.btn_hyp);
        pickMenuItem(R.id.btn_mat_a);
        tap(activity, R.id.btn_closed_parentheses, R.id.btn_equals);
        // The minus sign of a result is the display's '–'.
        assertEquals("–2", waitForText(activity, R.id.display_output, "–2"));

        // MatA⁻¹ = is kept as MatAns: MatAns × MatA = gives the identity.
        tap(activity, R.id.btn_clear, R.id.btn_hyp);
        pickMenuItem(R.id.btn_mat_a);
        tap(activity, R.id.btn_reciprocal, R.id.btn_equals);
        waitForText(activity, R.id.display_output);
        calculate(activity, R.id.btn_mat_ans, R.id.btn_multiply, R.id.btn_mat_a);
        CalcDisplayView output = activity.findViewById(R.id.display_output);
        waitUntil(() -> !output.getExpression().isEmpty());
        Matrix2 product = ((MatrixValue) output.getExpression().get(0)).getMatrix();
        assertEquals("1 0 0 1", text(product.getCell(0, 0)) + " " + text(product.getCell(0, 1)) + " "
                + text(product.getCell(1, 0)) + " " + text(product.getCell(1, 1)));
    }
}
