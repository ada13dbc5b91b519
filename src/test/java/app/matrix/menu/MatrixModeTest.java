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

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.calc.mode.MainMode;
import app.dialog.MatrixSpinnerSizeDialog;
import app.math.matrix.Matrix2;
import app.math.matrix.Row;
import app.matrix.model.MatrixValue;
import app.ui.display.StatBaseFragment;

import static com.solriria.calc.casio.retro.main.ModeDriver.idle;

/** Matrix mode picked from the mode dialog of the launched app. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MatrixModeTest {

    @Test
    public void templateKeysTypeIntoTheirCells() {
        buyPremium();
        AppCompatActivity activity = launch();
        int right = R.id.btn_right;
        // Det of the 2×2 template: each cell is typed into, → stepping to the next cell and out.
        tap(activity, R.id.btn_fun_det, R.id.btn_insert_matrix, R.id.btn_two, right, R.id.btn_one,
                right, R.id.btn_five, right, R.id.btn_four, right, R.id.btn_closed_parentheses,
                R.id.btn_equals);
        assertEquals("3", waitForText(activity, R.id.display_output, "3"));
        // The input draws the cells as a grid: 2 1 on a line, 5 4 below them.
        Map<String, int[]> cells = new HashMap<>();
        ((CalcDisplayView) activity.findViewById(R.id.display_input)).getFormulaView().visitSymbols(
                0, 0, (box, token, x, y) -> cells.put(token == null ? "" : token.getSymbol(),
                        new int[]{x, y}));
        assertEquals(cells.get("2")[1], cells.get("1")[1]);
        assertEquals(cells.get("2")[0], cells.get("5")[0]);
        assertTrue(cells.get("5")[1] > cells.get("2")[1] && cells.get("1")[0] > cells.get("2")[0]);
        // The 3×1 template is a column; a template inside an expression keeps what is around it.
        tap(activity, R.id.btn_clear, R.id.btn_matrix_31, R.id.btn_one, right, R.id.btn_two, right,
                R.id.btn_three, R.id.btn_equals);
        assertEquals("1/2/3", matrixResult(activity));
        tap(activity, R.id.btn_clear, R.id.btn_two, R.id.btn_multiply, R.id.btn_insert_matrix,
                R.id.btn_one, right, R.id.btn_zero, right, R.id.btn_zero, right, R.id.btn_one,
                R.id.btn_equals);
        assertEquals("2,0/0,2", matrixResult(activity));
        // Norm of the 2-cell vector template.
        tap(activity, R.id.btn_clear, R.id.btn_shift, R.id.btn_fun_cross, R.id.btn_vector_12,
                R.id.btn_three, right, R.id.btn_four, right, R.id.btn_closed_parentheses,
                R.id.btn_equals);
        assertEquals("5", waitForText(activity, R.id.display_output, "5"));
    }

    /**
     * Waits for a matrix result on the output line, which shows a "Matrix" label until then, and
     * returns it with cells joined by ',' and rows by '/'.
     */
    private static String matrixResult(AppCompatActivity activity) {
        CalcDisplayView output = activity.findViewById(R.id.display_output);
        waitUntil(() -> !output.getExpression().isEmpty()
                && output.getExpression().get(0) instanceof MatrixValue);
        Matrix2 matrix = ((MatrixValue) output.getExpression().get(0)).getMatrix();
        StringBuilder text = new StringBuilder();
        for (Row[] row : matrix.getCells()) {
            text.append(text.length() == 0 ? "" : "/").append(text(row[0]));
            for (int c = 1; c < row.length; c++) {
                text.append(',').append(text(row[c]));
            }
        }
        return text.toString();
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
        matrixResult(activity);
        calculate(activity, R.id.btn_mat_ans, R.id.btn_multiply, R.id.btn_mat_a);
        assertEquals("1,0/0,1", matrixResult(activity));
    }
}
