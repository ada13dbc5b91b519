/*
 * Stand-in for the JCM library's Parser class (Java Components for Mathematics, package
 * edu.hws.jcm.data), which the project knows only under the obfuscated name e.a.a.a.k. This is a
 * stand-in: it hands parsing on to Symja (org.matheclipse.core, relaxed syntax, so "sin(x)",
 * "x^2" and "pi" read as usual).
 */
package e.a.a.a;

import org.matheclipse.core.convert.VariablesSet;
import org.matheclipse.core.eval.EvalEngine;
import org.matheclipse.core.eval.ExprEvaluator;
import org.matheclipse.core.interfaces.IExpr;
import org.matheclipse.core.interfaces.ISymbol;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads expression text into expressions (d_2). Only names of variables added with a(r) and
 * Symja's own functions and constants may be used; any other name is an error, as in JCM.
 */
public class k {
    /** The Symja evaluator that parses, differentiates and evaluates this parser's expressions. */
    private final ExprEvaluator evaluator;
    /** Added variables, by the Symja symbol that stands for them in parsed expressions. */
    private final Map<ISymbol, r> variables = new LinkedHashMap<>();

    /**
     * Creates a parser that knows no variables yet. Its Symja engine uses relaxed syntax; the
     * thread's current Symja engine is left as it was.
     */
    public k() {
        EvalEngine previous = EvalEngine.get();
        try {
            evaluator = new ExprEvaluator(new EvalEngine(true), true, (short) 0);
        } finally {
            EvalEngine.set(previous);
        }
    }

    /**
     * Adds a variable (JCM's add), so later expressions may use its name.
     *
     * @throws IllegalArgumentException if the name is not a plain identifier
     */
    public void a(r variable) {
        IExpr symbol = run(() -> evaluator.parse(variable.name()));
        if (!symbol.isSymbol()) {
            throw new IllegalArgumentException("Not a variable name: " + variable.name());
        }
        variables.put((ISymbol) symbol, variable);
    }

    /**
     * Parses expression text (JCM's parse).
     *
     * @return the expression
     * @throws RuntimeException on a syntax error or a name that is neither an added variable nor
     *                          known to Symja
     */
    public d_2 a(String text) {
        IExpr expr = run(() -> evaluator.parse(text));
        for (IExpr name : new VariablesSet(expr).getVarList()) {
            if (!variables.containsKey(name)) {
                throw new IllegalArgumentException("Undefined word \"" + name + "\" in " + text);
            }
        }
        return new d_2(this, expr);
    }

    /**
     * The Symja engine of this parser.
     */
    EvalEngine engine() {
        return evaluator.getEvalEngine();
    }

    /**
     * The variable a Symja expression stands for, or null if it is not an added variable.
     */
    r variableFor(IExpr expr) {
        return expr.isSymbol() ? variables.get(expr) : null;
    }

    /**
     * The Symja symbol that stands for an added variable, or null if it was never added.
     */
    ISymbol symbolFor(r variable) {
        for (Map.Entry<ISymbol, r> entry : variables.entrySet()) {
            if (entry.getValue() == variable) {
                return entry.getKey();
            }
        }
        return null;
    }

    /**
     * Runs a Symja step with this parser's engine as the thread's engine, and puts the thread's
     * previous engine back afterwards, so other Symja users on the thread are not affected.
     */
    <T> T run(java.util.function.Supplier<T> step) {
        EvalEngine previous = EvalEngine.get();
        EvalEngine.set(engine());
        try {
            return step.get();
        } finally {
            EvalEngine.set(previous);
        }
    }
}
