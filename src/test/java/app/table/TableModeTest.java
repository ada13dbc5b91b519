/*
 * Drives table mode of the launched app: it types f(x), skips g(x), enters start, end and step,
 * then waits for the grid view to hold the computed table. The grid's Matrix2 data is read cell by
 * cell, with x in column 0 and f(x) in column 1.
 */
package app.table;

import static com.solriria.calc.casio.retro.main.ModeDriver.launchInMode;
import static com.solriria.calc.casio.retro.main.ModeDriver.tap;
import static com.solriria.calc.casio.retro.main.ModeDriver.text;
import static com.solriria.calc.casio.retro.main.ModeDriver.enter;
import static com.solriria.calc.casio.retro.main.ModeDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.solriria.calc.casio.retro.R;
import com.solriria.calc.casio.retro.view.matrix.MatrixDisplayView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.calc.mode.MainMode;
import app.math.matrix.Matrix2;
import app.meltezo.TableDisplayFragment;

/** Table mode picked from the mode dialog of the launched app. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TableModeTest {

    @Test
    public void tableOfSquares() {
        AppCompatActivity activity = launchInMode(MainMode.TABLE);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container_display)
                instanceof TableDisplayFragment);
        // f(x) = x² (x is ALPHA "("), g(x) left empty, start 1, end 3, step 1.
        tap(activity, R.id.btn_alpha, R.id.btn_open_parentheses, R.id.btn_square, R.id.btn_equals);
        // The second = leaves g(x) empty, so only f(x) is tabulated.
        tap(activity, R.id.btn_equals);
        for (String value : new String[]{"1", "3", "1"}) {
            enter(activity, value);
        }
        MatrixDisplayView grid = activity.findViewById(R.id.matrix_display_view);
        // The table is read only once the grid is visible and holds data, since the entries
        // trigger its computation.
        waitUntil(() -> grid.getVisibility() == View.VISIBLE && grid.getMatrixData() != null);
        Matrix2 table = grid.getMatrixData();
        // Start 1, end 3 and step 1 give (3 − 1) / 1 + 1 = 3 rows.
        assertEquals(3, table.rows());
        String[] x = {"1", "2", "3"};
        String[] fx = {"1", "4", "9"};
        for (int i = 0; i < 3; i++) {
            assertEquals(x[i], text(table.getCell(i, 0)));
            // Each f(x) value is the square of its x: 1, 4 and 9.
            assertEquals(fx[i], text(table.getCell(i, 1)));
        }
    }
}
