/*
 * Shows a four-unknown result one '=' press at a time. A system with no solution or with
 * infinitely many shows a message from string resources at step 0 and returns to coefficient input
 * on the next press. Otherwise x, y, z and t fill steps 0 to 3, and step 4 returns to input. A
 * null result throws.
 */
package app.solve.result;

import app.solver.result.MatrixSolution;
import app.math.matrix.Row;
import app.token.StringToken;
import app.token.Token;
import com.solriria.calc.casio.retro.R;

import java.nio.IntBuffer;

public class FourVarResultHandler extends SolveResultHandler<MatrixSolution> {
    public IntBuffer buffer;

    private Integer step;

    @Override
    public void showStep(int step) {
        // showStep must not run after release() until setResult supplies a new result.
        if (result == null) {
            throw new RuntimeException("Result can't null");
        }
        // Only step 0 shows the message. Any other step falls through to showEvalResult below, so
        // the first '=' after "no solution" gives step 1 and leaves the result.
        if (result.isNoSolution()) {
            if (step == 0) {
                controller.getScreen().setCursorEnabled(false);
                controller.getScreen().setLabel(new Row());
                controller.getScreen().showLegacyResult(new Row(new Token[]{new StringToken(
                        controller.getCalculatorView().formatString(R.string.no_solution, new Object[0]))}));
                // No value is kept, so S⇔D takes the branch that only flips fraction mode.
                setExpression(null);
                return;
            }
        } else if (result.isInfiniteSolutions()) {
            if (step == 0) {
                controller.getScreen().setCursorEnabled(false);
                controller.getScreen().setLabel(new Row());
                controller.getScreen().showLegacyResult(new Row(new Token[]{new StringToken(
                        controller.getCalculatorView().formatString(R.string.infinite_solution, new Object[0]))}));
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
                case 3:
                    controller.getScreen().setCursorEnabled(false);
                    controller.getScreen().setLabel(new Row(new Token[]{new StringToken("t=")}));
                    controller.getScreen().showSolution(result.getT());
                    setExpression(result.getT());
                    return;
                // Step 4 leaves the switch to reach showEvalResult; steps above 4 return without
                // change.
                case 4:
                    break;
                default:
                    return;
            }
        }
        showEvalResult();
    }

    public Comparable comparableValue() {
        return null;
    }

    public AbstractMethodError abstractMethodError() {
        return null;
    }

    protected Process getProcess() {
        return null;
    }
}
