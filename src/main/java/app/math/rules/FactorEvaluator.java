/*
 * Produces a prime factorization as a token row. The input row is formatted to text, wrapped in
 * FactorInteger and evaluated through the shared evaluator's normalize. Each returned
 * prime/exponent pair becomes a number and an optional superscripted exponent, with a
 * multiplication sign between factors. For 360 the engine returns {{2,3},{3,2},{5,1}}, which
 * becomes 2^3 × 3^2 × 5.
 */
package app.math.rules;

import app.math.matrix.Row;
import calc.config.EvaluateConfig;
import app.math.token.NumberToken;
import app.math.operator.OperatorFactory2;
import math.layout.symbols.SymbolFactory;
import app.calc.format.ExpressionFormatter;
import java.io.InterruptedIOException;
import java.nio.ByteBuffer;
import org.matheclipse.core.expression.F;
import org.matheclipse.core.expression.S;
import org.matheclipse.core.interfaces.IExpr;

public final class FactorEvaluator {
    protected ClassCastException exceptionField;
    protected InterruptedIOException interruptedError;

    private InstantiationException createInstantiationError() {
        return null;
    }

    /**
     * Calculate Prime factorization form
     */
    public Row evaluate(Row inputExpression, EvaluateConfig config) {
        String s = ExpressionFormatter.format(inputExpression, config);
        String primeFactorize = "FactorInteger(" + s + ")";
        IExpr resultAst = ExpressionEvaluator.getInstance().normalize(primeFactorize);
        // A call the engine could not evaluate keeps FactorInteger as its head, which is how input
        // that cannot be factored is recognised.
        if (resultAst.head().equals(S.FactorInteger)) {
            // This exception type is mapped to ReaderCalcException only by
            // evaluateWithSpecialOutput and evaluateExpr. Here it reaches the caller of evaluate
            // unmapped.
            throw new org.matheclipse.parser.client.math.MathException("Can not prime factor");
        }
        org.matheclipse.core.interfaces.IAST operator = (org.matheclipse.core.interfaces.IAST) resultAst;
        Row resultRow = new Row();
        // Elements are indexed from 1 to operator.argSize() inclusive. Each element is cast to IAST and
        // read as a base/exponent pair.
        for (int i = 1; i <= operator.argSize(); i++) {
            // Each element is read with arg1 as the prime and arg2 as its exponent.
            org.matheclipse.core.interfaces.IAST o = (org.matheclipse.core.interfaces.IAST) operator.getAt(i);
            IExpr prime = o.arg1();
            IExpr exponent = o.arg2();
            resultRow.add(new NumberToken(ExpressionFormatter.toText(prime)));
            // An exponent of exactly 1 is left out, so the pair 5 and 1 shows as a plain 5.
            if (!exponent.equals(F.ZZ(1L))) {
                resultRow.add(OperatorFactory2.power());
                resultRow.add(SymbolFactory.createSuperscriptOpen());
                resultRow.add(new NumberToken(ExpressionFormatter.toText(exponent)));
                resultRow.add(SymbolFactory.createSuperscriptClose());
            }
            // The separator goes only between factors, never after the last one.
            if (i != operator.argSize()) {
                resultRow.add(OperatorFactory2.multiplication());
            }
        }

        return resultRow;
    }

    protected java.nio.ByteBuffer createBuffer() {
        return null;
    }

    public IncompatibleClassChangeError createIncompatibleError() {
        return null;
    }

    public UnsupportedOperationException createUnsupportedError() {
        return null;
    }
}
