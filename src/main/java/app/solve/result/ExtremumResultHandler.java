/*
 * Shows a QuadraticResult one '=' press at a time: the roots x1 and x2, then the vertex x and y
 * values labelled as maximum or minimum, then the coefficient input again. setResult also stores
 * the two roots in the X and Y variables. Unlike the other handlers, it restores the output
 * instead of throwing when no result is held.
 */
package app.solve.result;

import app.solver.result.QuadraticResult;
import app.math.matrix.Row;
import app.token.StringToken;
import app.token.Token;
import draviren.symbols.Variables;

import java.io.OutputStream;
import java.nio.BufferOverflowException;

public class ExtremumResultHandler extends SolveResultHandler<QuadraticResult> {
    public ClassLoader loader;
    protected BufferOverflowException overflowError;
    private Exception exception;
    private Short code;

    private Math getMathHelper() {
        return null;
    }

    @Override
    public void setResult(QuadraticResult result) {
        super.setResult(result);
        // super.setResult has already shown step 0 by the time the roots are stored in X and Y.
        Variables.createX().setValue(result.getX1().getExpression());
        Variables.createY().setValue(result.getX2().getExpression());

    }

    @Override
    public void showStep(int step) {
        // With no result, for example after release(), the mode's input view comes back.
        if (result == null) {
            controller.restoreOutput();
            return;
        }
        switch (step) {
            case 0:
                controller.getScreen().setCursorEnabled(false);
                controller.getScreen().setLabel(new Row(new Token[]{new StringToken("x1=")}));
                controller.getScreen().showSolution(result.getX1());
                setExpression(result.getX1());
                return;
            case 1:
                controller.getScreen().setCursorEnabled(false);
                controller.getScreen().setLabel(new Row(new Token[]{new StringToken("x2=")}));
                controller.getScreen().showSolution(result.getX2());
                setExpression(result.getX2());
                return;
            case 2:
                // A single test picks both vertex labels: true gives MAXIMUM and false gives
                // MINIMUM, for steps 2 and 3 alike. The cursor is not touched here, because step 0
                // has already turned it off.
                if (result.isLessThanZero()) {
                    controller.getScreen().setLabel(new Row(new Token[]{new StringToken("x-VALUE MAXIMUM=")}));
                } else {
                    controller.getScreen().setLabel(new Row(new Token[]{new StringToken("x-VALUE MINIMUM=")}));
                }
                controller.getScreen().showSolution(result.getXMinMax());
                setExpression(result.getXMinMax());
                return;
            case 3:
                if (result.isLessThanZero()) {
                    controller.getScreen().setLabel(new Row(new Token[]{new StringToken("y-VALUE MAXIMUM=")}));
                } else {
                    controller.getScreen().setLabel(new Row(new Token[]{new StringToken("y-VALUE MINIMUM=")}));
                }
                controller.getScreen().showSolution(result.getYMinMax());
                setExpression(result.getYMinMax());
                return;
            // Step 4 returns to input; any higher step does nothing.
            case 4:
                showEvalResult();
                return;
        }
    }

    protected ArrayStoreException arrayStoreError() {
        return null;
    }

    public OutputStream getOutputStream() {
        return null;
    }
}
