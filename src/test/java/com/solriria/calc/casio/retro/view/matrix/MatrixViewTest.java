/*
 * Builds a 2×2 matrix grid with only the cell at (0, 0) filled, then moves the selection while a
 * listener records each entry report the view gives. Each report keeps the cell view, its row,
 * line, column and editable flag, and the test checks these together with the selected GridPoint
 * after each move. The last steps check that a move up adds no report and that selecting outside
 * the grid clears the selection.
 */
package com.solriria.calc.casio.retro.view.matrix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.display.cursor.CalculatorView;
import app.display.util.GridPoint;
import app.math.matrix.Matrix2;
import app.math.matrix.Row;
import app.math.token.TokenFactory;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Moves the selection through a matrix grid and checks what the grid reports.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MatrixViewTest {

    @Test
    public void movingPastARowEndWrapsToTheNextRowAndReportsTheCell() {
        MatrixDisplayView view = new MatrixDisplayView(RuntimeEnvironment.getApplication());
        Matrix2 matrix = new Matrix2(2, 2);
        matrix.setCell(0, 0, new Row(TokenFactory.seven()));
        view.setMatrix(matrix);
        final List<Object[]> reports = new ArrayList<>();
        view.setOnEntryClickListener(new MatrixView.OnEntryClickListener() {
            @Override
            public void onEntryClick(CalculatorView cell, Row row, int line, int column, boolean editable) {
                // Each report is stored in the listener's argument order, so indices 0, 1 and 4
                // read below are the cell view, the row and the editable flag.
                reports.add(new Object[]{cell, row, line, column, editable});
            }
        });
        // The selection starts at (0, 1). The move right then yields the point x 1, y 0 checked
        // below.
        view.setSelected(0, 1);

        view.moveRight();
        GridPoint selected = view.getSelectedIndex();
        assertEquals(1, selected.x);
        assertEquals(0, selected.y);
        Object[] report = reports.get(0);
        assertSame(view.getCellView(1, 0), report[0]);
        // The first report marks the newly selected cell as editable.
        assertEquals(true, report[4]);

        view.moveLeft();
        // After two moves left, the third report (index 2) is for the filled cell: its row holds
        // the 7, and it is reported as not editable.
        view.moveLeft();
        assertEquals(0, view.getSelectedIndex().y);
        assertFalse((Boolean) reports.get(2)[4]);
        assertEquals("7", ((Row) reports.get(2)[1]).get(0).getSymbol());

        view.moveUp();
        // The move up adds no report, so the list still holds three.
        assertEquals(3, reports.size());
        // (5, 5) is outside the 2×2 grid, and afterwards no selection remains.
        view.setSelected(5, 5);
        assertNull(view.getSelectedIndex());
    }
}
