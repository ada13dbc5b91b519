/*
 * Drives the equation-solver keypad screen. When '=' is pressed with nothing typed, or while a
 * value is shown, evaluate asks the presenter to solve the current EquationMode and passes the
 * result to a SolveResultHandler, which then pages through the solutions. Otherwise the typed
 * coefficient is evaluated into the selected grid cell. The display mode tracks the phase: NORMAL
 * while editing, SOLVE_RESULT while the handler takes the clicks, and EVAL_RESULT after a cell
 * value is shown.
 */
package app.solve;

import android.view.View;

import calculator.presenter.CalculatorContract;
import app.calc.display.DisplayMode;
import app.calc.mode.EquationMode;
import app.calc.mode.InequalityMode;
import app.calc.mode.Mode;
import app.calc.mode.PolynomialMode;
import app.calc.mode.SystemEquationMode;
import app.calc.solver.ResultCallback;
import app.calc.solver.SolverContract;
import app.solver.engine.EquationSolver;
import app.solver.result.MatrixSolution;
import app.solver.result.QuadraticResult;
import app.solver.result.SolutionSet;
import app.solver.result.ThreeVariableResult;
import app.solver.result.TwoVariableRoot;
import app.solve.result.SolveResultHandler;
import app.keyboard.CalcActivity;
import app.graph.GraphColorPicker;
import app.graph.editor.function.CartesianFunction;
import app.graph.editor.function.Drawable2;
import app.graph.theme.ColorScheme;
import app.graph.theme.DarkColorScheme;
import app.math.rules.ExpressionEvaluator;
import calc.config.CalculateType;
import calc.config.EvaluateConfig;
import calc.config.OutputFormat;
import app.calc.result.CalcResult;
import app.calc.task.BaseTask;
import app.calc.format.ExpressionFormatter;
import draviren.symbols.Variables;
import app.settings2.GraphSettings;
import app.settings2.SettingsContract;
import app.math.matrix.Row;

import java.util.ArrayList;

/**
 * R is the result type of the attached handler. evaluate passes each solver's result to it through
 * raw casts, so the handler given to the constructor has to accept the type that the current
 * mode's solver produces.
 */
public class SolveController<R> extends CalcActivity {
    /**
     * Chooses the solver branch in evaluate and whether submitSystem can graph; getMode also
     * reports it.
     */
    private final EquationMode equation;
    /**
     * May be null; then solver results are not shown and clicks in SOLVE_RESULT are not consumed.
     */
    private SolveResultHandler<R> handler;

    /**
     * Attaching here gives the handler this controller at once; attachView attaches it again when
     * a solver view arrives.
     */
    public SolveController(EquationMode equation, SolveResultHandler<R> handler) {
        this.equation = equation;
        this.handler = handler;
        if (handler != null) {
            handler.attach(this);
        }
    }

    /**
     * Order matters: the screen is reset first, release drops the previous result, and setResult
     * shows step 0 of the new one. Only then does the mode become SOLVE_RESULT, so the following
     * clicks reach the handler.
     */
    private <T> void applyResult(T result, SolveResultHandler<T> handler) {
        ((SolverContract.SolverView) screen).reset();
        if (handler != null) {
            handler.release();
            handler.setResult(result);
        }
        setDisplayMode(DisplayMode.SOLVE_RESULT);
    }

    /**
     * After the error is shown the mode goes back to NORMAL, so the keys edit coefficients again.
     */
    private void showSolverError(Exception e) {
        showError(e);
        setDisplayMode(DisplayMode.NORMAL);
        ((SolverContract.SolverView) screen).reset();
    }

    /**
     * This method, the can* queries, onRemove and onDismiss all refuse their action in the solver:
     * each calls onKeyBlocked, and every can* query also returns false.
     */
    public void onEditDone() {
        onKeyBlocked();
    }

    public boolean canEdit() {
        onKeyBlocked();
        return false;
    }


    public boolean canClear() {
        onKeyBlocked();
        return false;
    }


    public boolean canRedo() {
        onKeyBlocked();
        return false;
    }


    public boolean canCopy() {
        onKeyBlocked();
        return false;
    }

    public boolean canPaste() {
        onKeyBlocked();
        return false;
    }

    public boolean canCut() {
        onKeyBlocked();
        return false;
    }

    public void onRemove() {
        onKeyBlocked();
    }

    public boolean canShare() {
        onKeyBlocked();
        return false;
    }

    @Override
    public void attachView(CalculatorContract.View2 calculatorActivity) {
        // Only the solver's own view: the keypad may still hold the previous mode's view.
        if (!(calculatorActivity instanceof SolverContract.SolverPresenter)
                || !(calculatorActivity.getScreen() instanceof SolverContract.SolverView)) {
            return;
        }
        super.attachView(calculatorActivity);
        // The handler is attached again after super.attachView has run, so it reads the
        // controller's calculator view anew.
        if (handler != null) {
            handler.attach(this);
        }
    }

    /**
     * No index is accepted.
     */
    public boolean acceptsIndex(int index) {
        return false;
    }

    @Override
    public boolean handleClick(View view) {
        // In SOLVE_RESULT every click goes to the handler, which treats '=' as the next step;
        // false is returned only when there is no handler to take the click.
        switch (displayMode) {
            case SOLVE_RESULT:
                if (handler != null) {
                    handler.onClick(view);
                    return true;
                }
                return false;
            default:
                return super.handleClick(view);
        }
    }

    /**
     * Every path returns true, so '=' is always consumed. With nothing typed the equation is
     * solved; otherwise the tokens are evaluated as a single coefficient.
     */
    @Override
    public boolean evaluate(BaseTask.Listener... listeners) {
        if (isSolving()) {
            // A degree-2 polynomial gets a QuadraticResult; any other degree gets a SolutionSet of
            // all roots, so degree 3, for example, goes to solveAllRoots.
            if (equation instanceof PolynomialMode) {
                if (equation.getDegree() != 2) {
                    ((SolverContract.SolverPresenter) presenter).solveAllRoots(new ResultCallback<SolutionSet>() {
                        @Override
                        public void onSuccess(SolutionSet solution) {
                            applyResult(solution, (SolveResultHandler) handler);
                        }

                        @Override
                        public void onFailure(Exception e) {
                            showSolverError(e);
                        }
                    });
                    return true;
                } else {
                    ((SolverContract.SolverPresenter) presenter).solveQuadratic(new ResultCallback<QuadraticResult>() {
                        @Override
                        public void onSuccess(QuadraticResult quadratic) {
                            applyResult(quadratic, (SolveResultHandler) handler);
                        }

                        @Override
                        public void onFailure(Exception e) {
                            showSolverError(e);
                        }
                    });
                    return true;
                }

            } else if (equation instanceof SystemEquationMode) {
                // The system solver is chosen by the number of unknowns: 2, 3 and 4 each have
                // their own call and result type.
                SystemEquationMode systemEquation = (SystemEquationMode) equation;
                switch (systemEquation.getUnknowns()) {
                    case 2:
                        ((SolverContract.SolverPresenter) presenter).solveTwoUnknowns(new ResultCallback<TwoVariableRoot>() {
                            @Override
                            public void onSuccess(TwoVariableRoot root) {
                                applyResult(root, (SolveResultHandler) handler);
                            }

                            @Override
                            public void onFailure(Exception e) {
                                showSolverError(e);
                            }
                        });
                        return true;
                    case 3:
                        ((SolverContract.SolverPresenter) presenter).solveThreeUnknowns(new ResultCallback<ThreeVariableResult>() {
                            @Override
                            public void onSuccess(ThreeVariableResult result) {
                                applyResult(result, (SolveResultHandler) handler);
                            }

                            @Override
                            public void onFailure(Exception e) {
                                showSolverError(e);
                            }
                        });
                        return true;
                    case 4:
                        ResultCallback<MatrixSolution> callback = new ResultCallback<MatrixSolution>() {
                            @Override
                            public void onSuccess(MatrixSolution solutionFor4var) {
                                applyResult(solutionFor4var, (SolveResultHandler) handler);
                            }

                            @Override
                            public void onFailure(Exception e) {
                                showSolverError(e);
                            }
                        };
                        ((SolverContract.SolverPresenter) presenter).solveFourUnknowns(callback);
                        return true;
                    // Any other count starts no solver, yet '=' is still consumed.
                    default:
                        return true;
                }
            } else if (equation instanceof InequalityMode) {

                ((SolverContract.SolverPresenter) presenter).solveInequality((InequalityMode) equation, new BaseTask.Listener() {
                    @Override
                    public void onResult(CalcResult calcResult) {
                        applyResult(calcResult, (SolveResultHandler) handler);
                    }

                    @Override
                    public void onError(Exception e) {
                        showSolverError(e);
                    }
                });
            }
            // Reached after the inequality solver is started, and also for a mode that is none of
            // the three kinds, in which case nothing runs.
            return true;
        }

        // From here on the typed expression is a coefficient: it is evaluated and written into the
        // selected cell.
        EvaluateConfig originConfig = ((SolverContract.SolverPresenter) presenter).getEngine();
        BaseTask.Listener evalListener = new BaseTask.Listener() {
            @Override
            public void onResult(CalcResult calcResult) {
                // The value becomes Ans before the grid is updated.
                Variables.storeAns(calcResult.getExpression());

                ((SolverContract.SolverView) screen).reset();
                ((SolverContract.SolverView) screen).onExpressionEdited(tokens, calcResult);

                // handleNext() runs only when isLastCellSelected() returns false.
                if (!((SolverContract.SolverView) screen).isLastCellSelected()) {
                    ((SolverContract.SolverView) screen).handleNext();
                }
                setDisplayMode(DisplayMode.EVAL_RESULT);
                ((SolverContract.SolverView) screen).setCursorEnabled(false);
            }

            // On failure the error is shown and the screen reset, but the display mode is left as
            // it was.
            @Override
            public void onError(Exception e) {
                showError(e);
                ((SolverContract.SolverView) screen).reset();
            }
        };
        // The three settings below go on config, the object that copy() returns, and not on
        // originConfig. Coefficients are therefore computed as decimals with complex output and
        // complex mode, whatever the engine's own settings are.
        EvaluateConfig config = originConfig.copy();
        config.setCalculateType(CalculateType.DECIMAL);
        config.setOutputFormatType(OutputFormat.COMPLEX);
        config.setComplexMode(true);
        ((SolverContract.SolverPresenter) presenter).showEntryWithEngine(tokens, evalListener, config);
        return true;
    }

    @Override
    protected Mode getMode() {
        return equation;
    }

    /**
     * While solving with the grid visible, delete, down, up and all-clear act on the grid (undo,
     * next cell, previous cell, reset). Otherwise the base key handling runs; the next three
     * methods use the same test.
     */
    @Override
    public boolean onDeleteKey() {
        if (getScreen().isMatrixVisible() && isSolving()) {
            ((SolverContract.SolverView) screen).handleUndo();
            return true;
        }
        return super.onDeleteKey();
    }

    @Override
    public boolean onDownKey() {
        if (getScreen().isMatrixVisible() && isSolving()) {
            ((SolverContract.SolverView) screen).handleNext();
            return true;
        }
        return super.onDownKey();
    }

    @Override
    public boolean onUpKey() {
        if (getScreen().isMatrixVisible() && isSolving()) {
            ((SolverContract.SolverView) screen).handlePrevious();
            return true;
        }
        return super.onUpKey();
    }

    @Override
    public boolean onAllClearKey() {
        if (getScreen().isMatrixVisible() && isSolving()) {
            ((SolverContract.SolverView) screen).handleReset();
            return true;
        }
        return super.onAllClearKey();
    }

    public boolean finishEditing() {
        // The grid is cleared and the cursor enabled when solving or when the expression is empty.
        // The mode always ends as NORMAL, and false is always returned.
        if (isSolving() || tokens.isEmpty()) {
            ((SolverContract.SolverView) screen).clearAll();
            ((SolverContract.SolverView) screen).setCursorEnabled(true);
        }
        setDisplayMode(DisplayMode.NORMAL);
        return false;
    }

    /**
     * Only a polynomial can be graphed. Its first grid row becomes a polynomial in x, which is
     * parsed, formatted back to text and opened as one function in the graph. Returns true for a
     * polynomial even when an error was shown, and false for every other mode.
     */
    public boolean submitSystem() {
        if (equation instanceof PolynomialMode) {
            try {
                // This local String hides the equation field for the rest of the try block.
                String equation = EquationSolver.formatPolynomial(
                        getScreen().getExpressionMatrix().getRow(0), createCalcSettings(), "x");
                String expression = ExpressionFormatter.toText(
                        ExpressionEvaluator.getInstance().parse(equation));
                ArrayList<Drawable2> functions = new ArrayList<Drawable2>();
                SettingsContract settings = ((SolverContract.SolverPresenter) presenter).getViewModel();
                ColorScheme colorScheme;
                // The graph theme comes from GraphSettings when the presenter's view model is one;
                // any other settings fall back to DarkColorScheme.
                if (settings instanceof GraphSettings) {
                    colorScheme = ((GraphSettings) settings).getGraphTheme();
                } else {
                    colorScheme = new DarkColorScheme();
                }
                //try pick unused color
                int defaultColor = GraphColorPicker.pickUnusedColor(colorScheme,
                        functions);
                // The list is still empty when the color is picked; the function is added only
                // afterwards.
                CartesianFunction function = new CartesianFunction(expression, defaultColor);
                functions.add(function);
                ((SolverContract.SolverPresenter) presenter).openGraph(functions);
            } catch (Exception e) {
                showError(e);
            }
            return true;
        }
        return false;
    }

    public void onDismiss() {
        onKeyBlocked();
    }

    /**
     * Whether '=' solves the equation rather than taking the typed coefficient: nothing is being
     * typed (the input is empty or shows a result).
     */
    protected boolean isSolving() {
        // With "3" typed and no result showing this is false, so '=' evaluates the coefficient;
        // once the input is empty it is true and '=' solves.
        return tokens.isEmpty() || isShowingResult();
    }

    /** Keeps the result the handler shows, for Ans, S⇔D and the result popup. */
    public void setCurrentResult(CalcResult result) {
        lastResult = result;
    }

    /** Empties the result line. */
    public void clearOutput() {
        clearResult();
    }

    /** Shows the kept result again, after its output format changed. */
    public void updateOutput() {
        // When the handler last stored null, as it does for a No Solution message, nothing is
        // redrawn.
        if (lastResult != null) {
            getScreen().showSolution(lastResult);
        }
    }

    /** Leaves the solutions: the mode's title, the coefficient input and an empty result line. */
    public void restoreOutput() {
        // An empty Row removes the step label, such as "x1=".
        getScreen().setLabel(new Row());
        clearResult();
        updateDisplay();
    }

    /**
     * The cast relies on attachView accepting only SolverView screens.
     */
    public SolverContract.SolverView getScreen() {
        return (SolverContract.SolverView) super.getScreen();
    }

    /**
     * Returns the same solver screen as getScreen.
     */
    public CalculatorContract.Screen getState() {
        return getScreen();
    }
}
