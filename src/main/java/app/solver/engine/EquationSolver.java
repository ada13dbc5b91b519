package app.solver.engine;

import app.math.rules.ExpressionEvaluator;
import app.math.rules.NumericEvaluator;
import calc.config.CalculateType;
import calc.config.EvaluateConfig;
import calc.exception.detail.CalcParseException;
import calc.exception.detail.VariableException;
import app.calc.result.CalcResult;
import app.calc.result.ComplexResult;
import app.calc.result.DecimalResult;
import app.calc.result.SolutionBuilder;
import app.calc.format.ExpressionFormatter;
import app.math.expression.ExpressionSplitter;
import app.calc.format.ExpressionValidator;
import app.math.token.NumberToken;
import draviren.symbols.Symbol;
import draviren.symbols.Variables;
import app.token.CommaToken;
import app.token.Token;
import app.math.matrix.Row;
import app.solver.result.QuadraticResult;
import app.solver.result.SolutionSet;
import com.soltavik.common.debug.DebugLog;

import java.util.ArrayList;

import org.matheclipse.core.expression.Num;
import org.matheclipse.core.expression.S;
import org.matheclipse.core.interfaces.IExpr;

/**
 * This class supports solver functionality
 */
public class EquationSolver {
    /**
     * Log tag
     */
    private static final String TAG = "Solver";

    /**
     * Solve the equation ax<sup>2</sup>+bx+c=0
     *
     * @param abc: Array of coefficients
     * @return QuadraticResult prepared
     */
    public static QuadraticResult solveQuadratic(Row[] abc, EvaluateConfig config) {
        // This mutates the caller's config, not a copy, so complex mode stays on after return. A
        // negative delta gives complex roots.
        config.setComplexMode(true);

        // abc must hold at least three rows. Only indices 0 to 2 are read, as a, b and c.
        ExpressionValidator.validate(abc[0]);
        ExpressionValidator.validate(abc[1]);
        ExpressionValidator.validate(abc[2]);

        final String a = ExpressionFormatter.format(abc[0], config);
        final String b = ExpressionFormatter.format(abc[1], config);
        final String c = ExpressionFormatter.format(abc[2], config);

        if (DebugLog.DEBUG) DebugLog.log(TAG, "a = " + a);
        if (DebugLog.DEBUG) DebugLog.log(TAG, "b = " + b);
        if (DebugLog.DEBUG) DebugLog.log(TAG, "c = " + c);

        // Example with a=1, b=-3, c=2: delta = 9-8 = 1, x_1 = (3-1)/2 = 1 and x_2 = (3+1)/2 = 2.
        String delta = String.format("(%s)*(%s)-4*(%s)*(%s)", b, b, a, c);
        // x_1 takes the minus branch of the root and x_2 the plus branch, so for a > 0 and a real
        // delta, x_1 is the smaller root.
        String x_1 = String.format("(-(%s)-Sqrt(%s))/(2*(%s))", b, delta, a);
        String x_2 = String.format("(-(%s)+Sqrt(%s))/(2*(%s))", b, delta, a);
        // The vertex is x = -b/(2a) and y = -delta/(4a). For the example above it is (1.5, -0.25).
        String xMinMax = String.format("(-(%s))/(2*(%s))", b, a);
        String yMinMax = String.format("(-(%s))/(4*(%s))", delta, a);

        String aLessThanZero = String.format("(%s)<0", a);

        //The calculation
        ExpressionEvaluator evaluator = ExpressionEvaluator.getInstance();
        CalcResult root1 = ExpressionEvaluator.evaluateText(x_1, config);
        CalcResult root2 = ExpressionEvaluator.evaluateText(x_2, config);
        CalcResult vertexX = ExpressionEvaluator.evaluateText(xMinMax, config);
        CalcResult vertexY = ExpressionEvaluator.evaluateText(yMinMax, config);

        //Compare a with 0
        boolean lessThanZero = evaluator.normalize(aLessThanZero).isTrue();

        return new QuadraticResult(root1, root2, vertexX, vertexY, lessThanZero);
    }

    /**
     * Solve equation with unknown data by automatically parsing input
     *
     * @param expr   expression
     * @param config calculator configuration
     * @return result
     */
    public static CalcResult solveFor(Row expr, EvaluateConfig config) {
        ExpressionValidator.validate(expr);

        // findVariable may strip a trailing comma and variable from row. It is row, not expr, that
        // is then solved.
        Row row = new Row(expr);
        //Get variable
        Symbol symbol = findVariable(row);
        // An expression with no usable symbol, such as plain numbers, ends here.
        if (symbol == null)
            throw new VariableException();
        //Call
        return solveForVariable(row, symbol, config);
    }

    /**
     * Solve the equation for the unknown variable
     *
     * @param expr:     expression
     * @param variable: Unknown
     * @return a result
     */
    public static CalcResult solveForVariable(Row expr, Symbol variable, EvaluateConfig config) {
        //Create Solve
        EvaluateConfig c = EvaluateConfig.copyOf(config).keepVariables(new String[]{variable.getSymbolName()});
        // The result is Solve(expr==0,var), or Solve(expr,var) when expr already contains an
        // equals sign.
        String solveExpr = buildSolveCommand(expr, variable, c);
        ExpressionEvaluator evaluator = ExpressionEvaluator.getInstance();
        org.matheclipse.core.interfaces.IAST result = (org.matheclipse.core.interfaces.IAST) evaluator.normalize(solveExpr);
        //Check solution exists
        if (result.head().equals(S.Solve)) {
            // The fallback gets the original config, not the copy c.
            return solveNumeric(expr, variable, config);
        }
        //Compute Symbolic Resolution
        SolutionBuilder builder = new SolutionBuilder(variable);
        // Entry 0 is skipped. Each entry is cast through two nested levels, taking element 1 and
        // then element 2. A differently shaped result throws ClassCastException.
        for (int i = 1; i < result.size(); i++) {
            final org.matheclipse.core.interfaces.IAST mathNode = (org.matheclipse.core.interfaces.IAST) result.get(i);
            org.matheclipse.core.interfaces.IAST value = (org.matheclipse.core.interfaces.IAST) mathNode.get(1);
            IExpr pair = value.get(2);
            IExpr node = NumericEvaluator.evaluateNumeric(pair);
            //Add a possible value or symbolic value
            builder.addSolution(ExpressionFormatter.toRow(pair), ExpressionFormatter.toRow(node));
        }
        //Set symbolic value
        builder.setSymbolic(config.getCalculateType() == CalculateType.SYMBOLIC);
        return builder;
    }

    /**
     * Returns the first value solving the equation
     *
     * @param expr       generic expression
     * @param sym        variable
     * @param startPoint starting point
     * @return the value of
     */
    static NumberToken firstSolution(Row expr, Symbol sym, Row startPoint, EvaluateConfig config) {
        SolutionBuilder builder = (SolutionBuilder) solveNumeric(expr, sym, config);
        // Element 0 is read unconditionally, so a numeric search that finds no root throws
        // IndexOutOfBoundsException.
        Row value = builder.getSolutions().get(0);
        return (NumberToken) value.get(0);
    }

    /**
     * Retrieve the unknown from an expression
     *
     * @return: Unknown
     */
    private static Symbol findVariable(Row row) {
        // An expression ending in ", v", where v is a builtin symbol, names the unknown
        // explicitly.
        if (row.size() >= 2) {
            Token lastToken = row.get(row.size() - 1);
            Token lastSecondToken = row.get(row.size() - 2);
            if (lastSecondToken instanceof CommaToken && lastToken instanceof Symbol) {
                Symbol variable = (Symbol) lastToken;
                if (Variables.isBuiltin(variable)) {
                    //remove
                    row.remove(row.size() - 1);
                    row.remove(row.size() - 1);
                    return variable;
                }
            }
        }
        //Check if there exists an x variable
        for (Token token : row) {
            if (token instanceof Symbol) {
                Symbol symbol = (Symbol) token;
                // A symbol named x wins over any other builtin symbol, even when several are
                // present.
                if (symbol.getSymbolName().equals("x"))
                    return symbol;
            }
        }

        Symbol unknown = null;
        //The search is generic
        for (Token token : row) {
            if (token instanceof Symbol) {
                Symbol symbol = (Symbol) token;
                if (Variables.isBuiltin(symbol)) {
                    // A second builtin symbol throws only when its name differs from the first.
                    if (unknown != null && !unknown.getSymbolName().equals(symbol.getSymbolName())) {
                        throw new CalcParseException("Variable error");
                    }
                    unknown = symbol;
                }
            }
        }
        // This is null when no builtin symbol appears.
        return unknown;
    }

    /**
     * Converts a vector into a string with the unknown
     *
     * @param coeff array of coefficients
     * @return string
     */
    public static String formatPolynomial(Row[] coeff, EvaluateConfig config, String unk) {
        // Like solveQuadratic, this sets complex mode on the caller's config.
        config.setComplexMode(true);

        final StringBuilder builder = new StringBuilder();
        //Format from higher degree
        for (int i = coeff.length - 1; i >= 0; i--) {
            // The coefficient of x^i is coeff[len-1-i]: an empty coefficient row writes no term
            // and no '+'. If every row is empty, the result is an empty string.
            Row expr = coeff[coeff.length - i - 1];
            if (expr.isEmpty()) continue;
            //Parse
            ExpressionValidator.validate(expr);
            String str = ExpressionFormatter.format(expr, config);
            //Join
            if (builder.length() != 0) {
                builder.append("+");
            }
            builder.append("(").append(str).append(")");
            // Example for three rows: (p)*x^2+(q)*x+(r). Exponent 1 and the constant term get no
            // power.
            if (i != 0) {
                builder.append("*").append(unk);
                if (i != 1) {
                    builder.append("^").append(i);
                }
            }
        }
        return builder.toString();
    }

    /**
     * Multi-resolution of a high-order equation
     *
     * @param coeff vector coefficients
     * @return resolved set
     */
    public static SolutionSet solveAllRoots(Row[] coeff, EvaluateConfig config) {
        // The polynomial is always written in x, to match the variable named in the Solve command.
        String formatPolynomial = formatPolynomial(coeff, config, "x");
        String equation = String.format("Solve(%s==0, x)", formatPolynomial);
        ExpressionEvaluator evaluator = ExpressionEvaluator.getInstance();
        org.matheclipse.core.interfaces.IAST matrix = (org.matheclipse.core.interfaces.IAST) evaluator.normalize(equation);

        final int size = matrix.size();
        ArrayList<CalcResult> results = new ArrayList<>();
        ArrayList<IExpr> roots = new ArrayList<>();
        // Every root goes into roots, but results only gets entries for Num or ComplexNum values.
        // So results can be shorter than roots, and the indices need not line up.
        for (int i = 1; i < size; i++) {
            org.matheclipse.core.interfaces.IAST row = (org.matheclipse.core.interfaces.IAST) matrix.get(i);
            final org.matheclipse.core.interfaces.IAST mathNode = (org.matheclipse.core.interfaces.IAST) row.get(1);
            IExpr root = mathNode.get(2);
            roots.add(root);
            IExpr node = NumericEvaluator.evaluateNumeric(root);
            if (node instanceof Num) {
                Num numberExpression = (Num) node;
                results.add(new DecimalResult(numberExpression.doubleValue()));
            } else if (node instanceof org.matheclipse.core.expression.ComplexNum) {
                org.matheclipse.core.expression.ComplexNum complexNumber = (org.matheclipse.core.expression.ComplexNum) node;
                results.add(new ComplexResult(complexNumber.getRealPart(), complexNumber.getImaginaryPart()));
            }
        }
        return new SolutionSet(results, roots);
    }

    /**
     * Numeric resolution
     *
     * @param expr: generic expression
     * @param sym:  Symbol
     * @return a result
     */
    public static CalcResult solveNumeric(Row expr, Symbol sym, EvaluateConfig config) {
        //Call the generic resolution
        double[] intervals = {-10d, -5d, 0d, +5d, +10d};
        // The search spans [-10, 10] in four intervals 5 wide. precision = 20 / 1024 ≈ 0.0195.
        double precision = (intervals[intervals.length - 1] - intervals[0]) / (1024);

        ExpressionValidator.validate(expr);
        EvaluateConfig c = EvaluateConfig.copyOf(config).keepVariables(new String[]{sym.getSymbolName()});
        String formulaStr = ExpressionFormatter.format(expr, c);

        ArrayList<RootFinderTask> tasks = new ArrayList<>();
        // Five boundaries give four tasks. Neighbours share the endpoints -5, 0 and 5, so a root
        // there may come from two tasks.
        for (int i = 0; i < intervals.length - 1; i++) {
            tasks.add(new RootFinderTask(formulaStr, sym, c, intervals[i], intervals[i + 1], precision));
        }

        ArrayList<Thread> threads = new ArrayList<>();
        for (RootFinderTask s : tasks) {
            threads.add(new Thread(s));
        }
        // All threads start before any join, so the four searches run at the same time.
        for (Thread thread : threads) {
            thread.start();
        }
        for (Thread thread : threads) {
            try {
                thread.join();
            } catch (InterruptedException e) {
                //Nothing to happen
            }
        }
        android.support.v4.util.ArraySet<Double> roots = new android.support.v4.util.ArraySet<>();
        // Roots are collected in task order, starting with the lowest interval.
        for (RootFinderTask solver : tasks) {
            roots.addAll(solver.getFoundRoots());
        }

        //SolutionBuilder
        SolutionBuilder builder = new SolutionBuilder(sym);
        for (Double root : roots) {
            // One number row serves as both the exact value and the numeric value.
            Row value = new Row(new Token[]{new NumberToken(root)});
            builder.addSolution(value, value);
        }
        return builder;
    }

    /**
     * Create a solving command
     *
     * @param expr:     expression
     * @param variable: Unknown
     * @return string for calculation
     */
    private static String buildSolveCommand(Row expr, Symbol variable,
                                            EvaluateConfig config) {
        String exprStr = ExpressionFormatter.format(expr, config);
        String varStr = variable.getSymbolName();
        // Example: x^2-4 becomes Solve(x^2-4==0,x). An expression that already has '=' only gets
        // the comma.
        String equalPart = ExpressionSplitter.hasEquals(expr)
                ? "," : "==0,";
        return "Solve(" + exprStr + equalPart + varStr + ")";
    }

}
