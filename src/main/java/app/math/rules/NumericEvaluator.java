package app.math.rules;

import app.math.matrix.Row;
import calc.config.EvaluateConfig;
import app.calc.result.ApproximateResult;
import app.calc.result.CalcResult;
import app.math.rules.result.ResultUtils;
import app.math.utils.ExpressionFormatter;
import com.soltavik.common.debug.DebugLog;
import java.io.InputStream;
import java.io.StreamTokenizer;
import org.g.c.m.v;

public class NumericEvaluator {

    private static final String TAG = "NumericEvaluator";
    protected StreamTokenizer tokenizer;
    private OutOfMemoryError outOfMemoryError;
    private Exception exception;

    /**
     * Throws UnsupportedOperationException when the result is neither cp(), infinite nor polar. It
     * never calls back into evaluateWithAst, so the fallback from there cannot loop.
     */
    public static CalcResult calculateSimple3(Row inputExpression, String preprocessInner2, EvaluateConfig config) {
        if (DebugLog.enabled) {
            DebugLog.log(TAG, (Object) ("calculateSimple() called with: input = [" + inputExpression + "], exprStr = [" + preprocessInner2));
        }

        ExpressionEvaluator engine = ExpressionEvaluator.getInstance();
        // Two passes turn every "Integrate" into "NIntegrate" exactly once. "NIntegrate(f)"
        // becomes "Integrate(f)" and then "NIntegrate(f)". A single replace would turn the
        // existing "NIntegrate(f)" into "NNIntegrate(f)".
        preprocessInner2 = preprocessInner2.replace("NIntegrate", "Integrate");
        preprocessInner2 = preprocessInner2.replace("Integrate", "NIntegrate");

        v ast = engine.tokenize(preprocessInner2);
        v resultAst = evaluateNumeric2(ast);
        if (resultAst.cp()) {
            Row resolveResult = ExpressionEvaluator.resolveResult(inputExpression, ast, resultAst, config);
            return ResultUtils.exactResult(resolveResult, resultAst);
        } else if (ResultUtils.isInfinite(resultAst)) {
            Row resolveResult = ExpressionEvaluator.resolveResult(inputExpression, ast, resultAst, config);
            Row result = ExpressionFormatter.toRow(resultAst);
            return new ApproximateResult(resolveResult, result);
        } else if (ResultUtils.isPolar(resultAst)) {
            org.g.c.m.c_2 polar = (org.g.c.m.c_2) resultAst;
            return ResultUtils.rectangularResult(polar);
        } else {
            throw new UnsupportedOperationException(ExpressionFormatter.toText(resultAst));
        }
    }

    /**
     * Tries the given AST first. Only when no shape matches does it fall back to calculateSimple3,
     * which re-tokenizes preprocessInner from the string.
     */
    public static CalcResult evaluateWithAst(Row inputExpression, String preprocessInner, v ast,
                                             EvaluateConfig config) {
        v resultAst = evaluateNumeric2(ast);
        if (resultAst.cp()) {
            Row output = ExpressionEvaluator.resolveResult(inputExpression, ast, resultAst, config);
            return ResultUtils.exactResult(output, resultAst);
        } else if (ResultUtils.isInfinite(resultAst)) {
            Row output = ExpressionEvaluator.resolveResult(inputExpression, ast, resultAst, config);
            Row result = ExpressionFormatter.toRow(resultAst);
            return new ApproximateResult(output, result);
        } else if (ResultUtils.isComplex(resultAst)) {
            org.g.c.f.i result = (org.g.c.f.i) resultAst;
            return ResultUtils.rectangularResult(result);
        } else if (resultAst.T() > 0) {
            return ResultUtils.complexResult((org.g.c.f.i) resultAst);
        } else {
            return calculateSimple3(inputExpression, preprocessInner, config);
        }
    }

    public static v evaluateNumeric2(v ast) {
        ExpressionEvaluator engine = ExpressionEvaluator.getInstance();
        org.g.c.e.d_2 draviRen = engine.getEngine();
        org.g.c.e.c_2 parser = draviRen.a();
        // The value read before the call is handed back to parser.a afterwards, so the setting in
        // effect before this call is restored.
        boolean show = parser.w();
        parser.a(true);
        v parsed = parser.m(ast);
        parser.a(show);

        if (DebugLog.enabled) {
            DebugLog.log(TAG, (Object) ("evaluateNumeric() returned: " + parsed));
        }
        return parsed;
    }

    private InputStream openInput() {
        return null;
    }

    protected Appendable createAppendable() {
        return null;
    }

    public TypeNotPresentException createTypeError() {
        return null;
    }

    public NullPointerException createNullError() {
        return null;
    }
}
