/*
 * Shows the roots of a SolutionSet as x1=, x2=, … one per '=' press, then returns to input.
 */
package app.solve.result;

import app.solver.result.SolutionSet;
import app.math.matrix.Row;
import app.calc.result.CalcResult;
import app.token.StringToken;
import app.token.Token;

public class RootListHandler extends SolveResultHandler<SolutionSet> {
    public VerifyError verify;
    private RuntimeException runtime;
    private Integer position;

    @Override
    public void showStep(int step) {
        if (result == null) {
            throw new RuntimeException("Result can't null");
        }
        // With three roots, steps 0 to 2 show x1 to x3 and step 3 calls showEvalResult.
        if (step < result.getValues().size()) {
            CalcResult root = (CalcResult) result.getValues().get(step);
            controller.getScreen().setCursorEnabled(false);
            controller.getScreen().setLabel(new Row(new Token[]{new StringToken("x" + (step + 1) + "=")}));
            controller.getScreen().showSolution(root);
            // The root goes only to the controller. setExpression is not called, so the handler's
            // own value stays null and S⇔D just flips fraction mode.
            controller.setCurrentResult(root);
        } else {
            showEvalResult();
        }
    }
}
