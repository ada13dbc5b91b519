package app.calc.solver;

import calculator.presenter.CalculatorContract;
import app.calc.mode.InequalityMode;
import app.solver.result.MatrixSolution;
import app.solver.result.QuadraticResult;
import app.solver.result.SolutionSet;
import app.solver.result.ThreeVariableResult;
import app.solver.result.TwoVariableRoot;
import app.ui.display.StatFragmentContract;
import app.calc.result.CalcResult;
import app.calc.task.BaseTask;
import app.math.matrix.Matrix2;
import app.math.matrix.Row;

import java.io.FilterWriter;
import java.io.OutputStreamWriter;

/**
 * Groups the solver view and presenter interfaces. Its three methods always return null.
 */
public class SolverContract {
    /**
     * getExpressionMatrix returns the fragment's live expression matrix, not a copy, and the
     * presenter solves from it.
     */
    public interface SolverView extends CalculatorContract.Screen, StatFragmentContract {
        void onExpressionEdited(Row input, CalcResult result);

        Matrix2 getExpressionMatrix();

        void clearAll();

        boolean isLastCellSelected();

        boolean isMatrixVisible();

        void setMatrixMode(boolean use);

        /** Shows a label such as "x1=" above the result; an empty row brings back the mode title. */
        void setLabel(Row label);

        /** DEL on the coefficient grid: the selected coefficient goes back to 0. */
        void handleUndo();

        /** Down on the coefficient grid: selects the next coefficient. */
        void handleNext();

        /** Up on the coefficient grid: selects the previous coefficient. */
        void handlePrevious();

        /** AC on the coefficient grid: selects the first coefficient. */
        void handleReset();
    }

    /**
     * Each solve reports through its callback exactly once. The result type of each is fixed by
     * its signature.
     */
    public interface SolverPresenter extends CalculatorContract.View2 {
        void solveTwoUnknowns(ResultCallback<TwoVariableRoot> listener);

        void solveFourUnknowns(ResultCallback<MatrixSolution> listener);

        void solveThreeUnknowns(ResultCallback<ThreeVariableResult> listener);

        void solveAllRoots(ResultCallback<SolutionSet> listener);

        void solveQuadratic(ResultCallback<QuadraticResult> listener);

        void solveInequality(InequalityMode mode, final BaseTask.Listener listener);
    }

    public OutputStreamWriter getWriter() {
        return null;
    }

    protected FilterWriter getFilterWriter() {
        return null;
    }

    protected AbstractMethodError createError() {
        return null;
    }
}
