package app.math.rules;

import app.math.matrix.Row;
import calc.config.EvaluateConfig;
import app.math.token.NumberToken;
import app.math.operator.OperatorFactory2;
import math.layout.symbols.SymbolFactory;
import app.math.utils.ExpressionFormatter;
import java.io.InterruptedIOException;
import java.nio.ByteBuffer;
import org.g.c.f.aa;
import org.g.c.m.v;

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
        v resultAst = ExpressionEvaluator.getInstance().normalize(primeFactorize);
        if (resultAst.n().equals(aa.dK)) {
            // This exception type is mapped to ReaderCalcException only by
            // evaluateWithSpecialOutput2 and evaluateExpr. Here it reaches the caller of evaluate
            // unmapped.
            throw new org.g.d.a.c.a_2("Can not prime factor");
        }
        org.g.c.m.c_2 operator = (org.g.c.m.c_2) resultAst;
        Row resultRow = new Row();
        // Elements are indexed from 1 to operator.a() inclusive. Each element is cast to c_2 and
        // read as a base/exponent pair.
        for (int i = 1; i <= operator.a(); i++) {
            org.g.c.m.c_2 o = (org.g.c.m.c_2) operator.k(i);
            v prime = o.d();
            v exponent = o.e();
            resultRow.add(new NumberToken(ExpressionFormatter.toText(prime)));
            if (!exponent.equals(aa.a(1L))) {
                resultRow.add(OperatorFactory2.power());
                resultRow.add(SymbolFactory.createSuperscriptOpen());
                resultRow.add(new NumberToken(ExpressionFormatter.toText(exponent)));
                resultRow.add(SymbolFactory.createSuperscriptClose());
            }
            if (i != operator.a()) {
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
