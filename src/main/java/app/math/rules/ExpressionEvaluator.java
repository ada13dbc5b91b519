/*
 * Turns a row of calculator tokens into a result by rendering it to a string and running it
 * through one shared matheclipse engine. The entry point evaluateWithSpecialOutput validates the
 * row and picks an output mode from trailing marker tokens, the config and the root of the
 * expression tree. It then dispatches to the div/mod, DMS, polar and rectangular converters or to
 * the general string path. That general path, calculateSimple, either simplifies exactly or
 * evaluates, then chooses among exact, symbolic, numeric, rectangular and approximate results,
 * handing numeric work to NumericEvaluator. A single shared instance holds the engine with the
 * rules from RuleRegistry loaded. Parsing and evaluation lock on the engine, and evaluation runs
 * on its own thread with a large stack.
 */
package app.math.rules;

import app.math.matrix.Row;
import calc.config.AngleUnit;
import calc.config.CalculateType;
import calc.config.EvaluateConfig;
import calc.config.OutputFormat;
import calc.exception.CalcException;
import calc.exception.ReaderCalcException;
import calc.exception.WrappedCalcException;
import calc.exception.detail.CalcWrappedException;
import expression.ExpressionUtils;
import expression.tree.Node2;
import app.calc.result.ApproximateResult;
import app.calc.result.CalcResult;
import app.math.rules.result.ResultUtils;
import app.calc.result.SolutionResult;
import calc.token.TokenType;
import app.token.Token;
import app.token.Tokens.DegreeToken;
import app.token.Tokens.PaddedToken;
import app.token.Tokens.PolarToken;
import draviren.symbols.ConstantFactory;
import app.core.token.context.ExpressionContext;
import app.calc.format.ExpressionFormatter;
import app.math.expression.ExpressionSplitter;
import app.calc.format.ExpressionValidator;
import com.soltavik.common.debug.DebugLog;
import org.matheclipse.core.expression.F;
import org.matheclipse.core.expression.S;
import org.matheclipse.core.interfaces.IExpr;

/**
 * A class to evaluate mathematical expressions.
 */
public class ExpressionEvaluator implements ExpressionConverter {
    private static final String TAG = "MathEvaluator";
    /**
     * Not final: resetInstance swaps in a new evaluator, and references obtained earlier from
     * getInstance keep using the old one and its engine.
     */
    private static ExpressionEvaluator INSTANCE = new ExpressionEvaluator();
    /**
     * Every static helper reaches this through getInstance. It is also the monitor that parse,
     * tokenize, normalize and the toText worker lock, so only one parse or evaluation touches it
     * at a time.
     */
    private final org.matheclipse.core.eval.ExprEvaluator engine;

    private ExpressionEvaluator() {
        // The shared instance always passes true; only create lets a caller pass false.
        this(true);
    }

    /**
     * The engine must be assigned before loadFunctions, which feeds every rule from RuleRegistry
     * into it. An InterruptedException from F.await() is only printed, and construction still goes on
     * to load the rules.
     */
    private ExpressionEvaluator(boolean complex) {
        org.matheclipse.core.eval.EvalEngine config = new org.matheclipse.core.eval.EvalEngine(complex);
        this.engine = new org.matheclipse.core.eval.ExprEvaluator(config, true, (short) 0);
        try {
            F.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        loadFunctions();
    }

    public static Row evaluate(Row rawExpression, EvaluateConfig config) {
        // A fresh FactorEvaluator is used per call. There is no validation or exception mapping
        // here, so engine exceptions, including the MathException for input that cannot be
        // factored, reach the caller as thrown.
        FactorEvaluator evaluator = new FactorEvaluator();
        return evaluator.evaluate(rawExpression, config);
    }

    /**
     * Returns the input row as it is unless three things hold: the result is not complex with
     * result.isVector() <= 0, the angle unit is RADIAN, and the input AST is not numeric. Only then, and
     * only if the row is not plain, is it replaced by the result formatted as a row. In any other
     * angle unit the row is always returned unchanged.
     */
    public static Row resolveResult(Row inputExpression, IExpr inputAst, IExpr result,
            EvaluateConfig config) {
        if (!ResultUtils.isComplex(result) && result.isVector() <= 0) {
            if (config.getAngleUnit() != AngleUnit.RADIAN) {
                return inputExpression;
            } else if (!ResultUtils.isNumericResult(inputAst)) {
                if (!ExpressionSplitter.isPlain(inputExpression)) {
                    inputExpression = ExpressionFormatter.toRow(result);
                }
            }
        }
        return inputExpression;
    }

    /**
     * Metof to get a static instance of this class
     *
     * @return - instance of this class
     */
    public synchronized static ExpressionEvaluator getInstance() {
        // getInstance and resetInstance are both static synchronized and so share the class lock;
        // if the field is ever null it is rebuilt through resetInstance.
        if (INSTANCE == null) {
            resetInstance();
        }
        return INSTANCE;
    }

    /**
     * create an instance of {@link ExpressionEvaluator}
     *
     * @return instance of {@link ExpressionEvaluator}
     */
    public static ExpressionEvaluator create(boolean complex) {
        // The new evaluator loads its own copy of the rules and is separate from the shared one,
        // but every static helper in this class still goes through getInstance, not through the
        // object returned here.
        return new ExpressionEvaluator(complex);
    }

    private static CalcResult evaluateDms(Row inputExpression,
                                          Node2<? extends Token> input, EvaluateConfig config) {
        DmsConverter executor = new DmsConverter();
        return executor.toDmsResult(inputExpression, input, config);
    }

    /**
     * evaluate the expression and return with special result
     */
    public static CalcResult evaluateWithSpecialOutput(Row rawExpression,
                                                       EvaluateConfig eval, boolean exact) {
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, "evaluateWithSpecialOutput() called with: rawExpression = [" + rawExpression + "], config = [" + eval + "]");
        }

        // The first matching catch clause decides the mapping: SyntaxError becomes
        // CalcWrappedException and MathException becomes ReaderCalcException. ArithmeticException
        // and CalcException pass through unchanged, and any other exception is wrapped in
        // WrappedCalcException.
        try {
            //pre-process
            Row inputExpression = new Row(rawExpression);
            // Validation runs before detectMode, which reads the last token and may remove it.
            ExpressionValidator.validate(inputExpression);
            // Must come before toNode: detectMode strips a trailing polar or padded marker token
            // from inputExpression, so the tree below is built without it.
            OutputFormat outputMode = detectMode(inputExpression, eval);

            Node2<? extends Token> root = ExpressionUtils.toNode(inputExpression, eval);
            String inputString = root.render(eval);
            // The converter and default branches get this row, taken from rawExpression, rather
            // than inputExpression, from which detectMode may have removed a marker token.
            Row originalExpression = rawExpression.copyTerms();

            // COMPLEX, chosen for a trailing padded token, and every mode not listed fall through
            // to evaluateString; the exact flag only has an effect there.
            switch (outputMode) {
                case DIV_MOD:
                    return evaluateDivMod(root, eval);
                case DMS:
                    return evaluateDms(originalExpression, root, eval);
                case RECT_TO_POLAR:
                    return evaluateRectToPolar(originalExpression, root, eval);
                case POLAR_TO_RECT:
                    return evaluatePolarToRect(originalExpression, root, eval);
                case POLAR_COORDINATES:
                    return evaluatePolar(originalExpression, inputString, eval);
                default:
                    return evaluateString(originalExpression, inputString, eval, exact);
            }

        } catch (org.matheclipse.parser.client.SyntaxError e) {
            throw new CalcWrappedException(e);
        } catch (org.matheclipse.parser.client.math.MathException e) {
            throw new ReaderCalcException(e);
        } catch (ArithmeticException | CalcException e) {
            throw e;
        } catch (Exception e) {
            throw new WrappedCalcException(e);
        }
    }

    private static CalcResult evaluatePolar(Row originalExpression, String inputString,
                                            EvaluateConfig config) {
        // Gets the rendered string, not the tree, because PolarCoordinatesEvaluator parses and
        // evaluates it as one complex value.
        return new PolarCoordinatesEvaluator().evaluate(originalExpression, inputString, config);
    }

    public static CalcResult evaluateString(Row inputExpression, String inputString,
                                            EvaluateConfig eval, boolean exact) {
        // tokenize only parses under the engine lock; the evaluation itself happens in
        // calculateSimple.
        IExpr ast = getInstance().tokenize(inputString);
        return calculateSimple(inputExpression, inputString, ast, eval, exact);
    }

    /**
     * When exact is true the AST goes through simplify, otherwise, and for an input holding
     * Factor, whose product simplify would multiply out again, through toText. The order of the
     * checks below matters: when calculating symbolically, an exact, non-approximate real result
     * wins before the symbolic and numeric paths are tried.
     */
    public static CalcResult calculateSimple(Row inputExpression, String inputString,
                                             IExpr inputAst, EvaluateConfig config,
                                             boolean exact) {
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, "calculateSimple() called with: inputExpression = [" + inputExpression + "], inputString = [" + inputString + "], inputAst = [" + inputAst + "], config = [" + config + "], expandAll = [" + exact + "]");
        }

        ExpressionEvaluator engine = ExpressionEvaluator.getInstance();
        IExpr resultAst;
        //noinspection ConstantConditions
        if (exact && inputAst.isFree(S.Factor, true)) {
            // simplify expands everything before evaluating, so a product such as (x+1)*(x-1)
            // comes back multiplied out as a sum.
            resultAst = engine.simplify(inputAst);
        } else {
            resultAst = engine.toText(inputAst);
        }
        // For 1/3 in SYMBOLIC mode the exact rational returns here at once; a result that
        // isApproximate reports as approximate goes on to the checks below.
        if (resultAst.isReal() && !ResultUtils.isApproximate(resultAst)
                && config.getCalculateType() == CalculateType.SYMBOLIC) {
            return ResultUtils.exactResult(inputExpression, resultAst);
        }
        if (ResultUtils.usesSymbolic(resultAst, config)) {
            //symbolic mode
            if (config.getCalculateType() == CalculateType.SYMBOLIC) {
                return ResultUtils.symbolicResult(resultAst);
            } else {
                // Any failure in the numeric attempt falls back to the symbolic result.
                try {
                    IExpr numericAst = NumericEvaluator.evaluateNumeric(resultAst);
                    // Shapes are tried in the order real, infinite, complex, vector. Real and
                    // infinite results keep the input row as adjusted by resolveResult, while
                    // complex and vector results are built from the value alone.
                    if (numericAst.isReal()) {
                        Row output = resolveResult(inputExpression, inputAst, resultAst, config);
                        return ResultUtils.exactResult(output, numericAst);
                    } else if (ResultUtils.isInfinite(numericAst)) {
                        Row output = resolveResult(inputExpression, inputAst, resultAst, config);
                        Row result = ExpressionFormatter.toRow(numericAst);
                        return new ApproximateResult(output, result);
                    } else if (ResultUtils.isComplex(numericAst)) {
                        return ResultUtils.rectangularResult(numericAst);
                    } else if (numericAst.isVector() > 0) {
                        return ResultUtils.symbolicResult(numericAst);
                    } else {
                        Row output = resolveResult(inputExpression, inputAst, resultAst, config);
                        // For any other shape the string is parsed and evaluated again
                        // numerically. If that throws, including its
                        // UnsupportedOperationException, the catch below returns the symbolic
                        // result instead.
                        return NumericEvaluator.calculateSimple(output, inputString, config);
                    }
                } catch (Exception e) {
                    return ResultUtils.symbolicResult(resultAst);
                }
            }
        } else {
            //numeric mode
            return NumericEvaluator.evaluateWithAst(inputExpression, inputString, resultAst, config);
        }
    }

    private static CalcResult evaluateDivMod(Node2<? extends Token> input, EvaluateConfig eval) {
        ExpressionEvaluator engine = ExpressionEvaluator.getInstance();

        String inputString = input.render(eval);

        // detectMode picks DIV_MOD only for a quotient node with exactly two children, so get(0)
        // and get(1) are in range when reached from evaluateWithSpecialOutput.
        Node2<? extends Token> firstChild = input.getChildren().get(0);
        String firstOperand = firstChild.render(eval);
        Node2<? extends Token> secondChild = input.getChildren().get(1);
        String secondOperand = secondChild.render(eval);
        // For operands 17 and 5 the engine gets Mod(17,5), giving 2, and Quotient(17,5), giving 3.
        // divRow fills the first two SolutionResult slots and modRow the third.
        String modString = "Mod(" + firstOperand + "," + secondOperand + ")";
        // normalize already parses and evaluates; simplifyAst then evaluates the result again and
        // chooses its display row.
        IExpr modAst = engine.normalize(modString);
        String divString = "Quotient(" + firstOperand + "," + secondOperand + ")";
        IExpr divAst = engine.normalize(divString);

        Row modRow = simplifyAst(modAst, eval);
        Row divRow = simplifyAst(divAst, eval);
        return new SolutionResult(divRow, divRow, modRow);
    }

    public static CalcResult evaluateText(String s, EvaluateConfig eval) {
        // Unlike evaluateWithSpecialOutput, this path does no validation, mode detection or
        // exception mapping, and it always calculates exactly.
        Row inputExpression = ExpressionFormatter.parse(s);
        return evaluateStringDefault(inputExpression, s, eval);
    }

    /**
     * Has the same exception mapping as evaluateWithSpecialOutput. It skips detectMode, so
     * trailing marker tokens are not stripped, and it validates the caller's row directly rather
     * than a copy.
     */
    public static Row evaluateExpr(Row inputExpression, EvaluateConfig eval) {
        try {
            ExpressionValidator.validate(inputExpression);
            Node2<? extends Token> ast = ExpressionUtils.toNode(inputExpression, eval);
            String inputString = ast.render(eval);
            // Returns a display Row rather than a CalcResult.
            return simplifyAst(getInstance().tokenize(inputString), eval);
        } catch (org.matheclipse.parser.client.SyntaxError e) {
            throw new CalcWrappedException(e);
        } catch (org.matheclipse.parser.client.math.MathException e) {
            throw new ReaderCalcException(e);
        } catch (ArithmeticException | CalcException e) {
            throw e;
        } catch (Exception e) {
            throw new WrappedCalcException(e);
        }
    }

    public static Row simplifyAst(IExpr input, EvaluateConfig config) {
        ExpressionEvaluator engine = ExpressionEvaluator.getInstance();
        IExpr resultAst = engine.simplify(input);
        // An exact real is formatted as it is whatever the calculate type, whereas in
        // calculateSimple that shortcut also needs SYMBOLIC.
        if (resultAst.isReal() && !ResultUtils.isApproximate(resultAst)) {
            return ExpressionFormatter.toRow(resultAst);
        } else if (ResultUtils.usesSymbolic(resultAst, config)) {
            if (config.getCalculateType() == CalculateType.SYMBOLIC) {
                if (ResultUtils.isInfinite(resultAst)) {
                    // Infinity is shown as a single constant token rather than as the engine's
                    // text.
                    return new Row(ConstantFactory.createInfinity());
                } else if (ResultUtils.isComplex(resultAst)) {
                    return ExpressionFormatter.toRow(resultAst);
                } else if (resultAst.isVector() > 0) {
                    return ExpressionFormatter.toRow(resultAst);
                } else {
                    return ExpressionFormatter.toRow(resultAst);
                }
            } else {
                // On the numeric route real, complex, vector and infinite values are formatted;
                // anything else throws UnsupportedOperationException carrying the value's text.
                IExpr numericAst = NumericEvaluator.evaluateNumeric(resultAst);
                if (numericAst.isReal()) {
                    return ExpressionFormatter.toRow(numericAst);
                } else if (ResultUtils.isComplex(numericAst)) {
                    return ExpressionFormatter.toRow(numericAst);
                } else if (numericAst.isVector() > 0) {
                    return ExpressionFormatter.toRow(numericAst);
                } else if (ResultUtils.isInfinite(numericAst)) {
                    return new Row(ConstantFactory.createInfinity());
                }
                throw new UnsupportedOperationException(ExpressionFormatter.toText(numericAst));
            }
        } else {
            // Outside the symbolic route only a real or infinite value is accepted; a complex or
            // vector numeric result throws here, unlike in the branch above.
            IExpr numericAst = NumericEvaluator.evaluateNumeric(resultAst);
            if (numericAst.isReal()) {
                return ExpressionFormatter.toRow(numericAst);
            } else if (ResultUtils.isInfinite(numericAst)) {
                return new Row(ConstantFactory.createInfinity());
            }
            throw new UnsupportedOperationException(ExpressionFormatter.toText(numericAst));
        }
    }

    private static CalcResult evaluatePolarToRect(Row originalExpression, Node2<? extends Token> input,
                                                  EvaluateConfig config) {
        return new PolarToRectEvaluator().evaluate(originalExpression, input, config);
    }

    private static CalcResult evaluateStringDefault(Row inputExpression, String preprocessInner,
                                                    EvaluateConfig eval) {
        return evaluateString(inputExpression, preprocessInner, eval, true);
    }

    public static synchronized void resetInstance() {
        // Builds a new engine and evaluates every rule again.
        INSTANCE = new ExpressionEvaluator();
    }

    private static CalcResult evaluateRectToPolar(Row inputExpression, Node2<? extends Token> input,
                                                  EvaluateConfig config) {
        RectToPolarEvaluator evaluator = new RectToPolarEvaluator();
        return evaluator.evaluate(inputExpression, input, config);
    }

    public static CalcResult evaluateExact(Row rawExpression, EvaluateConfig eval) {
        // Always passes exact as true, so the default branch simplifies the input unless it
        // contains Factor.
        return evaluateWithSpecialOutput(rawExpression, eval, true);
    }

    private static OutputFormat detectMode(Row inputExpression, EvaluateConfig eval) {
        // The configured format is only the fallback. The checks run in this priority: a trailing
        // polar token, complex mode with polar output, a trailing padded token, the shape of the
        // tree root, and last the DMS test.
        OutputFormat outputMode = eval.getOutputFormatType();
        Token lastToken = inputExpression.get(inputExpression.size() - 1);
        if (lastToken instanceof PolarToken) {
            // The marker is removed from the row so that it is not rendered into the expression
            // string.
            inputExpression.remove(lastToken);
            outputMode = OutputFormat.POLAR_COORDINATES;
        } else if (eval.isComplexMode()
                && eval.getComplexOutputType() == OutputFormat.POLAR_COORDINATES) {
            // Because this check comes before the padded-token one, in complex polar mode a
            // trailing padded token stays in the row.
            outputMode = OutputFormat.POLAR_COORDINATES;
        } else if (lastToken instanceof PaddedToken) {
            inputExpression.remove(lastToken);
            outputMode = OutputFormat.COMPLEX;
        } else {
            // A tree is built here from the stripped row, and the caller builds its own again
            // after this returns.
            Node2<? extends Token> ast = ExpressionUtils.toNode(inputExpression, eval);
            Token value = ast.getValue();
            TokenType kind = value.getKind();
            // A quotient with exactly two operands, such as 17 and 5, selects DIV_MOD; a quotient
            // root with any other child count keeps the normal path.
            if (kind == TokenType.OPERATOR_QUOTIENT && ast.getChildren().size() == 2) {
                outputMode = OutputFormat.DIV_MOD;
            } else if (value instanceof ExpressionContext
                    && kind == TokenType.FUN_POL) {
                outputMode = OutputFormat.RECT_TO_POLAR;
            } else if (value instanceof ExpressionContext
                    && kind == TokenType.FUN_REC) {
                outputMode = OutputFormat.POLAR_TO_RECT;
            } else {
                // DMS is chosen only in compact mode when the row holds at least one degree token
                // and no ExpressionContext token; if the format is already DMS the scans are
                // skipped.
                if (eval.isCompact()) {
                    if (outputMode != OutputFormat.DMS) {
                        boolean containsDegree = false;
                        for (Token currentToken : inputExpression) {
                            if (currentToken instanceof DegreeToken) {
                                containsDegree = true;
                                break;
                            }
                        }
                        if (containsDegree) {
                            boolean containsContext = false;
                            for (Token currentToken : inputExpression) {
                                if (currentToken instanceof ExpressionContext) {
                                    containsContext = true;
                                    break;
                                }
                            }
                            if (!containsContext) {
                                outputMode = OutputFormat.DMS;
                            }
                        }
                    }
                }
            }
        }
        return outputMode;
    }

    private void loadFunctions() {
        // The rules are written in relaxed syntax, whichever syntax the engine reads afterwards.
        org.matheclipse.core.eval.EvalEngine config = this.engine.getEvalEngine();
        boolean relaxed = config.isRelaxedSyntax();
        config.setRelaxedSyntax(true);
        for (String expression : RuleRegistry.getDefaultRules()) {
            // Each rule is evaluated for its effect on the engine, and the returned value is
            // discarded.
            this.engine.eval(expression);
        }
        config.setRelaxedSyntax(relaxed);
    }

    @Override
    public IExpr parse(String input) {
        org.matheclipse.core.eval.EvalEngine parser = this.engine.getEvalEngine();
        IExpr parsed;
        // The lock is released before toText, whose worker thread takes the same monitor; holding
        // it across the join would leave the worker waiting forever.
        synchronized (engine) {
            parsed = parser.parse(input);
        }
        return toText(parsed);
    }

    @Override
    public IExpr simplify(IExpr ast) {
        // F.evalExpandAll runs on the caller thread; only the toText step that follows uses the large-stack
        // thread.
        return toText(F.evalExpandAll(ast));
    }

    @Override
    public IExpr simplifyWith(IExpr resultAst, EvaluateConfig config) {
        // Goes through the shared instance from getInstance rather than this object. The branches
        // match simplifyAst but return the expression, and on the non-symbolic route complex and
        // vector values are accepted too.
        ExpressionEvaluator engine = ExpressionEvaluator.getInstance();
        IExpr ast = engine.simplify(resultAst);
        if (ast.isReal() && !ResultUtils.isApproximate(ast)) {
            return ast;
        } else if (ResultUtils.usesSymbolic(ast, config)) {
            if (config.getCalculateType() == CalculateType.SYMBOLIC) {
                if (ResultUtils.isInfinite(ast)) {
                    return ast;
                } else if (ResultUtils.isComplex(ast)) {
                    return ast;
                } else if (ast.isVector() > 0) {
                    return ast;
                }
                return ast;
            } else {
                IExpr numericAst = NumericEvaluator.evaluateNumeric(ast);
                if (numericAst.isReal()) {
                    return numericAst;
                } else if (ResultUtils.isInfinite(numericAst)) {
                    return numericAst;
                } else if (ResultUtils.isComplex(numericAst)) {
                    return numericAst;
                } else if (numericAst.isVector() > 0) {
                    return numericAst;
                }
                throw new UnsupportedOperationException(ExpressionFormatter.toText(numericAst));
            }
        } else {
            IExpr numericAst = NumericEvaluator.evaluateNumeric(ast);
            if (numericAst.isReal()) {
                return numericAst;
            } else if (ResultUtils.isInfinite(numericAst)) {
                return numericAst;
            } else if (ResultUtils.isComplex(numericAst)) {
                return numericAst;
            } else if (numericAst.isVector() > 0) {
                return numericAst;
            }
            throw new UnsupportedOperationException(ExpressionFormatter.toText(ast));
        }
    }

    @Override
    public IExpr normalize(String expression) {
        IExpr expr;
        synchronized (engine) {
            expr = this.engine.getEvalEngine().parse(expression);
        }
        // Parsing holds the lock; simplify then evaluates through toText, which locks on its own
        // thread.
        return simplify(expr);
    }

    @Override
    public IExpr toText(final IExpr expr) {
        // One-element arrays carry the result, exception or error out of the anonymous Runnable,
        // which can only capture effectively final locals; thread.join makes the writes visible to
        // this thread.
        final IExpr[] result = new IExpr[1];
        final Exception[] exception = new Exception[1];
        final Error[] error = new Error[1];
        //large stack to evaluate the AST
        ThreadGroup group = new ThreadGroup("CalculateThread");
        // A new thread and thread group are created on every call; the stack size argument
        // 20971520 is 20 × 1024 × 1024 bytes.
        Thread thread = new Thread(group, new Runnable() {
            @Override
            public void run() {
                // One evaluation or parse at a time: a parse resets the engine that is shared.
                try {
                    synchronized (engine) {
                        result[0] = engine.eval(expr);
                    }
                } catch (Exception e) {
                    exception[0] = e;
                } catch (Error e) {
                    error[0] = e;
                }
            }
        }, "CalculateThread", 20971520L);
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
            // If the caller is interrupted while waiting, the worker is interrupted too, the
            // interrupt status is restored and the evaluation fails.
            thread.interrupt();
            Thread.currentThread().interrupt();
            throw new WrappedCalcException(e);
        }
        if (exception[0] != null) {
            // sneakyThrow keeps the original checked type, so callers' catch clauses for
            // SyntaxError and MathException still match it.
            throw ExpressionEvaluator.<RuntimeException>sneakyThrow(exception[0]);
        }
        if (error[0] != null) {
            // Errors raised in the worker, such as StackOverflowError, are rethrown unchanged on
            // the caller's thread.
            throw error[0];
        }
        return result[0];
    }

    /**
     * @return - math engine
     */
    public org.matheclipse.core.eval.ExprEvaluator getEngine() {
        // NumericEvaluator uses this to switch the engine's numeric mode, outside the lock that
        // parse, tokenize and toText take.
        return engine;
    }

    @Override
    public IExpr tokenize(String input) {
        synchronized (engine) {
            // Parses only. The returned expression is not evaluated, so callers pass it to toText,
            // simplify or evaluateNumeric to get a value.
            return engine.parse(input);
        }
    }

    // rethrows the given throwable unchanged, checked or not
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
