package app.graph.editor.function;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Functions y = f(x) as the graph reads them.
 */
@RunWith(RobolectricTestRunner.class)
public class CartesianFunctionTest {

    /** e is Euler's number, and the calculator's √ and ÷ read as sqrt and /. */
    @Test
    public void readsEAndTheCalculatorsSymbols() {
        assertEquals(Math.E, new CartesianFunction("e^x", Color.RED).evaluate(1), 1e-12);
        CartesianFunction root = new CartesianFunction("√(x)÷2", Color.RED);
        assertEquals(2, root.evaluate(16), 1e-12);
        assertEquals(0.125, root.evaluateDerivative(4), 1e-12);
    }
}
