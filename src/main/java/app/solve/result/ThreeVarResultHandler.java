/*
 * Shows a three-unknown result one '=' press at a time. Either "No Solution" or "Infinite
 * Solution" appears at step 0 and input returns after it, or x, y and z fill steps 0 to 2 and
 * input returns at step 3. setResult also stores x, y and z in the X, Y and Z variables.
 */
package app.solve.result;

import app.solver.result.ThreeVariableResult;
import app.math.matrix.Row;
import app.token.StringToken;
import app.token.Token;
import draviren.symbols.Variables;

import java.io.UnsupportedEncodingException;

public class ThreeVarResultHandler extends SolveResultHandler<ThreeVariableResult> {
    private UnsupportedEncodingException encodingError;


    @Override
    public void setResult(ThreeVariableResult result) {
        super.setResult(result);
        // If any of the three is null, none of X, Y and Z is changed.
        if (result.getX() != null && result.getY() != null && result.getZ() != null) {
            Variables.createX().setValue(result.getX().getExpression());
            Variables.createY().setValue(result.getY().getExpression());
            Variables.createZ().setValue(result.getZ().getExpression());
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
                // No value is kept, so S⇔D only flips fraction mode.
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
                case 2:
                    controller.getScreen().setCursorEnabled(false);
                    controller.getScreen().setLabel(new Row(new Token[]{new StringToken("z=")}));
                    controller.getScreen().showSolution(result.getZ());
                    setExpression(result.getZ());
                    return;
                // Step 3 breaks to showEvalResult; higher steps return without change.
                case 3:
                    break;
                default:
                    return;
            }

        }
        showEvalResult();
    }
}
