/*
 * Runs the equation solvers for the coefficient grid off the UI thread and reports back through
 * callbacks. Each solve method reads the view's expression matrix, or only its first row for
 * single-line modes, wraps a static solver call in a ViewMapper and hands it to a SolveTask. The
 * task's doInBackground runs the mapper, and onPostExecute routes a non-null result to onSuccess
 * and anything else to onFailure. The polynomial and system solves share the inherited engine,
 * which is switched to complex mode after loadEngine on each call; inequalities go through the
 * inherited startSolver path instead.
 */
package app.calc.solver;

import android.os.AsyncTask;
import android.view.View;

import calculator.presenter.CalculatorContract;
import calculator.presenter.CalculatorPresenter;
import app.calc.mode.InequalityMode;
import app.solver.engine.EquationSolver;
import app.calc.solver.engine.InequalitySolver;
import app.calc.solver.engine.MatrixSolver;
import app.solver.result.MatrixSolution;
import app.solver.result.QuadraticResult;
import app.solver.result.SolutionSet;
import app.solver.result.ThreeVariableResult;
import app.solver.result.TwoVariableRoot;
import calc.config.EvaluateConfig;
import calc.exception.WrappedCalcException;
import app.calc.result.CalcResult;
import app.calc.task.BaseTask;
import app.math.matrix.Matrix2;
import app.math.matrix.Row;

import com.solriria.calc.casio.retro.main.CalculatorActivity;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.UnsupportedEncodingException;
import java.math.MathContext;

public class MatrixSolverPresenter extends CalculatorPresenter
    implements SolverContract.SolverPresenter {
    public DataOutputStream output;

    public MatrixSolverPresenter(CalculatorActivity mainActivity, SolverContract.SolverView view, CalculatorContract.Keypad keypad) {
        super(mainActivity, view, keypad);
    }

    @Override
    public void solveInequality(final InequalityMode mode, final BaseTask.Listener listener) {
        // Only row 0 is read, since inequality grids have a single row. The factory ignores the
        // expression startSolver hands it and solves these captured coefficients with the config
        // it is given.
        final Row[] inputs = ((SolverContract.SolverView) getScreen()).getExpressionMatrix().getRow(0);
        startSolver(null, new BaseTask.ResultFactory() {
            @Override
            public CalcResult compute(Row expression, EvaluateConfig config) {
                return InequalitySolver.solve(inputs, mode, config);
            }
        }, getEngine(), listener);
    }

    @Override
    public void solveQuadratic(final ResultCallback<QuadraticResult> listener) {
        // loadEngine comes before the engine is touched, and complex mode is set again on every
        // call rather than relied on from an earlier solve.
        loadEngine();
        engine.setComplexMode(true);
        screen.scrollToBottom();
        final Row[] input = ((SolverContract.SolverView) getScreen()).getExpressionMatrix().getRow(0);
        // The mapper solves from its own input parameter, which is the same row array passed to
        // execute below. It receives a null View from SolveTask and does not read it.
        ViewMapper<QuadraticResult, Row[]> operation = new ViewMapper<QuadraticResult, Row[]>() {
            @Override
            public QuadraticResult map(Row[] input, View view) {
                return EquationSolver.solveQuadratic(input, engine);
            }
        };
        // execute delivers input as params[0], and the outcome reaches listener from
        // onPostExecute.
        new SolveTask<>(operation, listener).execute(input);
    }

    @Override
    public void solveAllRoots(final ResultCallback<SolutionSet> listener) {
        loadEngine();
        engine.setComplexMode(true);
        screen.scrollToBottom();
        // Same flow as solveQuadratic, with the whole first row passed to solveAllRoots.
        final Row[] input = ((SolverContract.SolverView) getScreen()).getExpressionMatrix().getRow(0);
        ViewMapper<SolutionSet, Row[]> operation = new ViewMapper<SolutionSet, Row[]>() {
            @Override
            public SolutionSet map(Row[] input, View view) {
                return EquationSolver.solveAllRoots(input, engine);
            }
        };
        new SolveTask<>(operation, listener).execute(input);
    }

    @Override
    public void solveTwoUnknowns(final ResultCallback<TwoVariableRoot> listener) {
        loadEngine();
        engine.setComplexMode(true);
        screen.scrollToBottom();
        // System modes pass the whole matrix, one row per equation. For n unknowns the fragment
        // sizes it n rows by n+1 columns, so this solve gets a 2 by 3 grid.
        final Matrix2 input = ((SolverContract.SolverView) getScreen()).getExpressionMatrix();
        ViewMapper<TwoVariableRoot, Matrix2> operation = new ViewMapper<TwoVariableRoot, Matrix2>() {
            @Override
            public TwoVariableRoot map(Matrix2 input, View view) {
                return MatrixSolver.solveTwoUnknowns(input, engine);
            }
        };
        new SolveTask<>(operation, listener).execute(input);
    }

    @Override
    public void solveThreeUnknowns(final ResultCallback<ThreeVariableResult> listener) {
        loadEngine();
        engine.setComplexMode(true);
        screen.scrollToBottom();
        // Three unknowns: a 3 by 4 grid.
        final Matrix2 input = ((SolverContract.SolverView) getScreen()).getExpressionMatrix();
        ViewMapper<ThreeVariableResult, Matrix2> operation = new ViewMapper<ThreeVariableResult, Matrix2>() {
            @Override
            public ThreeVariableResult map(Matrix2 input, View view) {
                return MatrixSolver.solveThreeUnknowns(input, engine);
            }
        };
        new SolveTask<>(operation, listener).execute(input);
    }

    @Override
    public void solveFourUnknowns(final ResultCallback<MatrixSolution> listener) {
        loadEngine();
        engine.setComplexMode(true);
        screen.scrollToBottom();
        // Four unknowns: a 4 by 5 grid.
        final Matrix2 input = ((SolverContract.SolverView) getScreen()).getExpressionMatrix();
        ViewMapper<MatrixSolution, Matrix2> operation = new ViewMapper<MatrixSolution, Matrix2>() {
            @Override
            public MatrixSolution map(Matrix2 input, View view) {
                return MatrixSolver.solveFourUnknowns(input, engine);
            }
        };
        new SolveTask<>(operation, listener).execute(input);
    }

    protected Long getTimeoutMillis() {
        return null;
    }

    public MathContext getMathContext() {
        return null;
    }

    protected UnsatisfiedLinkError createLinkError() {
        return null;
    }

    protected UnsupportedEncodingException cancelSolver() {
        return null;
    }

    @Override
    public void showError(Exception e) {
        super.showError(e);
        String message = getErrorMessage(e);
        getScreen().setMessage(message);
    }

    static class SolveTask<I, R> extends AsyncTask<I, Void, R> {
        protected UnknownError error;
        private final ViewMapper<R, I> processor;
        private final ResultCallback<R> callback;
        /**
         * Written on the background thread and read in onPostExecute; AsyncTask makes writes made
         * in doInBackground visible there.
         */
        private Exception exception;

        SolveTask(ViewMapper<R, I> processor, ResultCallback<R> callback) {
            this.processor = processor;
            this.callback = callback;
        }

        private Error takeError() {
            return null;
        }

        @Override
        public final R doInBackground(I[] params) {
            try {
                // Only the first parameter is mapped. Calling execute with no arguments throws
                // inside this try and is reported as a failure.
                return processor.map(params[0], null);
            } catch (Exception e) {
                this.exception = e;
            } catch (Error e) {
                // errors are wrapped so the callback always receives an Exception
                this.exception = new WrappedCalcException(e);
            }
            // This line is reached only after a catch, so a null returned here always comes with a
            // stored exception.
            return null;
        }

        public StringBuffer getLog() {
            return null;
        }

        protected BufferedOutputStream createStream() {
            return null;
        }

        @Override
        public void onPostExecute(R result) {
            // Runs on the UI thread, and exactly one callback method fires per task.
            if (result == null) {
                callback.onFailure(exception);
            } else {
                callback.onSuccess(result);
            }
        }
    }
}
