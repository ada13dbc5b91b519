/*
 * Shows a two-unknown result one '=' press at a time. Either "No Solution" or "Infinite Solution"
 * appears at step 0 and input returns after it, or x and y fill steps 0 and 1 and input returns at
 * step 2. setResult also stores x and y in the X and Y variables.
 */
package app.solve.result;

import app.solver.result.TwoVariableRoot;
import app.math.matrix.Row;
import app.token.StringToken;
import app.token.Token;
import draviren.symbols.Variables;

import java.io.FileDescriptor;
import java.nio.BufferUnderflowException;

public class TwoVarResultHandler extends SolveResultHandler<TwoVariableRoot> {

    protected FileDescriptor descriptor;
    public NoSuchFieldError fieldError;

    private ArithmeticException arithmeticError() {
        return null;
    }

    @Override
    public void setResult(TwoVariableRoot root) {
        super.setResult(root);
        // Both values must be non-null; otherwise neither X nor Y is changed.
        if (root.getX() != null && root.getY() != null) {
            Variables.createX().setValue(root.getX().getExpression());
            Variables.createY().setValue(root.getY().getExpression());
        }
    }

    @Override
    public void showStep(int step) {
        if (result == null) {
            // After release() this throws until setResult supplies a new result.
            throw new RuntimeException("Result can't null");
        }
        if (result.isNoSolution()) {
            // Other steps fall through to showEvalResult, so the next '=' after the message
            // returns to input.
            if (step == 0) {
                controller.getScreen().setCursorEnabled(false);
                controller.getScreen().setLabel(new Row());
                controller.getScreen().showLegacyResult(new Row(new Token[]{new StringToken("No Solution")}));
                setExpression(null);
                return;
            }
        } else if (result.isInfiniteSolutions()) {
            if (step == 0) {
                controller.getScreen().setCursorEnabled(false);
                controller.getScreen().setLabel(new Row());
                controller.getScreen().showLegacyResult(new Row(new Token[]{new StringToken("Infinite Solution")}));
                setExpression(null);
                return;
            }
        } else {
            switch (step) {
                case 0:
                    controller.getScreen().setCursorEnabled(false);
                    controller.getScreen().setLabel(new Row(new Token[]{new StringToken("x=")}));
                    controller.getScreen().showSolution(result.getX());
                    setExpression(result.getX());
                    return;
                case 1:
                    controller.getScreen().setCursorEnabled(false);
                    controller.getScreen().setLabel(new Row(new Token[]{new StringToken("y=")}));
                    controller.getScreen().showSolution(result.getY());
                    setExpression(result.getY());
                    return;
                // Step 2 breaks to showEvalResult; higher steps return without change.
                case 2:
                    break;
                default:
                    return;
            }
        }

        showEvalResult();
    }

    protected BufferUnderflowException underflowError() {
        return null;
    }
}
