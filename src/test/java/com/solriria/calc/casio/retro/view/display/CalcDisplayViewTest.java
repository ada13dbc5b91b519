/*
 * Builds small expressions as token rows (the number 12, a stacked fraction and a power), puts
 * them into CalcDisplayView or DisplayOutputView, and measures and lays them out at their natural
 * size. Geometry is read back by visiting the formula view's symbol boxes and storing their bounds
 * by token identity, so a test can find the box of a specific token object from the row it built.
 * Drawing goes onto a white bitmap, and ink is measured as the count of pixel rows that are not
 * all white. Cursor tests work with indices into the row, where hidden term brackets and fraction
 * delimiters take positions too.
 */
package com.solriria.calc.casio.retro.view.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import app.math.layout.view.LayoutElement;
import app.math.layout.view.SymbolBox;
import app.math.matrix.Row;
import app.math.operator.OperatorFactory2;
import app.math.token.TokenFactory;
import app.token.Token;
import math.layout.symbols.SymbolFactory;

import java.util.IdentityHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Puts rows built by the app's token factories into the display views and checks how they are
 * measured, laid out and drawn, and how the cursor moves through them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CalcDisplayViewTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** The single line "12". */
    private static Row twelve() {
        return new Row(TokenFactory.one(), TokenFactory.two());
    }

    /** The fraction 1/2 as the keypad writes it: numerator and denominator terms. */
    private static Row half() {
        // Indices in this row: 0 fraction open, 1 term open, 2 the one, 3 term close, 4 fraction
        // operator, 5 term open, 6 the two, 7 term close, 8 fraction close. Later tests rely on 2
        // and 6 being the digits.
        return new Row(
                SymbolFactory.createFractionOpen(),
                SymbolFactory.createTermOpenHidden(), TokenFactory.one(), SymbolFactory.createTermCloseHidden(),
                OperatorFactory2.fraction(),
                SymbolFactory.createTermOpenHidden(), TokenFactory.two(), SymbolFactory.createTermCloseHidden(),
                SymbolFactory.createFractionClose());
    }

    /** The power 2^3, the exponent in a superscript group. */
    private static Row twoCubed() {
        // Indices in this row: 0 the two, 1 power, 2 superscript open, 3 the three, 4 superscript
        // close.
        return new Row(TokenFactory.two(), OperatorFactory2.power(), SymbolFactory.createSuperscriptOpen(),
                TokenFactory.three(), SymbolFactory.createSuperscriptClose());
    }

    private static void layOut(View view) {
        // UNSPECIFIED lets the view choose its natural size, and layout then uses that measured
        // size as its bounds.
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /** Outer bounds (left, top, width, height) of every token's box, by token identity. */
    private static Map<Token, int[]> boxes(DisplayView view) {
        // IdentityHashMap keys on object identity, so tokens that compare equal stay separate and
        // a lookup needs the very token placed in the row.
        final Map<Token, int[]> boxes = new IdentityHashMap<>();
        view.getFormulaView().visitSymbols(0, 0, new LayoutElement.SymbolVisitor() {
            @Override
            public void visit(SymbolBox box, Token token, int left, int top) {
                // Visited boxes that carry no token are skipped, leaving only token boxes in the
                // map.
                if (token != null) {
                    boxes.put(token, new int[]{left, top, box.getWidth(), box.getHeight()});
                }
            }
        });
        return boxes;
    }

    private static Bitmap draw(View view) {
        // The bitmap takes the view's laid-out size, so layOut must run before draw or the size is
        // zero.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Each row counts once, at its first non-white pixel, so this measures the height of the ink,
     * not its amount.
     */
    private static int inkedRows(Bitmap bitmap) {
        int rows = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (bitmap.getPixel(x, y) != Color.WHITE) {
                    rows++;
                    break;
                }
            }
        }
        return rows;
    }

    @Test
    public void stackedFractionIsTallerThanOneLineInInputAndOutputViews() {
        CalcDisplayView line = new CalcDisplayView(context);
        line.setExpression(twelve());
        layOut(line);
        CalcDisplayView input = new CalcDisplayView(context);
        Row half = half();
        input.setExpression(half);
        layOut(input);
        DisplayOutputView output = new DisplayOutputView(context);
        output.setExpression(half());
        layOut(output);

        // The fraction must be more than 1.5 times the height of one line. With integer division,
        // a 40-pixel line needs a height above 60.
        assertTrue(input.getMeasuredHeight() > line.getMeasuredHeight() * 3 / 2);
        // Input and output views give the same height for the same fraction.
        assertEquals(input.getMeasuredHeight(), output.getMeasuredHeight());
        Map<Token, int[]> boxes = boxes(input);
        int[] numerator = boxes.get(half.get(2));
        int[] denominator = boxes.get(half.get(6));
        // The numerator's bottom (top + height) is at or above the denominator's top, so the two
        // are stacked rather than side by side.
        assertTrue(numerator[1] + numerator[3] <= denominator[1]);

        Bitmap inputImage = draw(input);
        // More inked rows than the single line shows the stack is drawn, not only measured.
        assertTrue(inkedRows(inputImage) > inkedRows(draw(line)));
        // For the output view it is enough that something is drawn.
        assertTrue(inkedRows(draw(output)) > 0);
    }

    @Test
    public void powerRaisesItsExponentAboveTheBase() {
        CalcDisplayView view = new CalcDisplayView(context);
        Row power = twoCubed();
        view.setExpression(power);
        layOut(view);

        Map<Token, int[]> boxes = boxes(view);
        int[] base = boxes.get(power.get(0));
        int[] exponent = boxes.get(power.get(3));
        // The exponent begins at or to the right of the base's right edge.
        assertTrue(exponent[0] >= base[0] + base[2]);
        // The exponent's bottom sits no lower than the base's vertical middle plus one pixel of
        // slack. For example, a base at top 0 with height 20 lets the exponent end at 11.
        assertTrue(exponent[1] + exponent[3] <= base[1] + base[3] / 2 + 1);
        // The exponent's box is shorter than the base's, so it is drawn smaller.
        assertTrue(exponent[3] < base[3]);
    }

    @Test
    public void cursorStepsThroughTheFractionsSlotsAndGoesUpFromDenominatorToNumerator() {
        CalcDisplayView view = new CalcDisplayView(context);
        view.setExpression(half());
        view.setCursorEnable(true);
        layOut(view);
        view.moveToEnd();
        // At the end the cursor index is 9, one past the fraction close.
        assertEquals(9, view.getCursorIndex());

        // Moving left stops only at slots beside digits: 9→7 after the two, 6 before it, 3 after
        // the one, 2 before it, 0 at the start, and it stays at 0.
        int[] leftStops = {7, 6, 3, 2, 0, 0};
        for (int expected : leftStops) {
            view.onCursorMoveLeft();
            assertEquals(expected, view.getCursorIndex());
        }
        // Moving right retraces the same slots and stays at 9 once it reaches the end.
        int[] rightStops = {2, 3, 6, 7, 9, 9};
        int previousX = view.getCursor().getX();
        for (int expected : rightStops) {
            view.onCursorMoveRight();
            assertEquals(expected, view.getCursorIndex());
        }
        // previousX was read at index 0, before moving right, so a different x at the end shows
        // the drawn cursor follows the index.
        assertNotEquals(previousX, view.getCursor().getX());

        // Index 7 sits after the two in the denominator. Up lands on 3, the matching slot after
        // the one in the numerator, and down returns to 7.
        view.setCursorIndex(7);
        view.onCursorMoveUp();
        assertEquals(3, view.getCursorIndex());
        view.onCursorMoveDown();
        assertEquals(7, view.getCursorIndex());
    }

    @Test
    public void backspaceStepsOverTheFractionEndThenDeletesTheDigitBeforeTheCursor() {
        CalcDisplayView view = new CalcDisplayView(context);
        Row half = half();
        view.setExpression(half);
        view.setCursorEnable(true);
        view.setCursorIndex(9);

        // At the end, the first backspace only steps in past the fraction close and the hidden
        // term close to index 7. Nothing is removed, so the size stays 9.
        view.backspace();
        assertEquals(7, view.getCursorIndex());
        assertEquals(9, half.size());

        // The second backspace deletes the two at index 6. The row shrinks to 8 and the term close
        // moves down to index 6.
        view.backspace();
        assertEquals(6, view.getCursorIndex());
        assertEquals(8, half.size());
        assertEquals(calc.token.TokenType.B_TERM_CLOSE, half.get(6).getKind());
    }
}
