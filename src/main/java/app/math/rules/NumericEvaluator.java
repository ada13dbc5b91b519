/*
 * Evaluates expressions in the engine's numeric mode and sorts the value into a result.
 * evaluateNumeric switches the shared engine to numeric mode for one evaluation. evaluateWithAst
 * and calculateSimple then test the value in the order real, infinite, complex, with
 * evaluateWithAst also accepting a vector. Real and infinite values keep the input row as adjusted
 * by ExpressionEvaluator.resolveResult, and complex values become a rectangular result. When
 * evaluateWithAst finds no matching shape, it hands over to calculateSimple, which parses the
 * string again after turning integrals into numeric ones.
 */
package app.math.rules;

import app.math.matrix.Row;
import calc.config.EvaluateConfig;
import app.calc.result.ApproximateResult;
import app.calc.result.CalcResult;
import app.math.rules.result.ResultUtils;
import app.calc.format.ExpressionFormatter;
import com.soltavik.common.debug.DebugLog;
import java.io.InputStream;
import java.io.StreamTokenizer;
import org.matheclipse.core.interfaces.IExpr;

public class NumericEvaluator {

    private static final String TAG = "NumericEvaluator";
    protected StreamTokenizer tokenizer;
    private OutOfMemoryError outOfMemoryError;
    private Exception exception;

    /**
     * Throws UnsupportedOperationException when the result is neither isReal(), infinite nor complex. It
     * never calls back into evaluateWithAst, so the fallback from there cannot loop.
     */
    public static CalcResult calculateSimple(Row inputExpression, String preprocessInner, EvaluateConfig config) {
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, "calculateSimple() called with: input = [" + inputExpression + "], exprStr = [" + preprocessInner);
        }

        ExpressionEvaluator engine = ExpressionEvaluator.getInstance();
        // The two replacements run in this order so that every integral ends up as NIntegrate
        // exactly once. NIntegrate(f,x) first becomes Integrate(f,x) and then NIntegrate(f,x)
        // again, while Integrate(g,x) becomes NIntegrate(g,x). Without the first step, NIntegrate
        // would turn into NNIntegrate.
        preprocessInner = preprocessInner.replace("NIntegrate", "Integrate");
        preprocessInner = preprocessInner.replace("Integrate", "NIntegrate");

        // The string is parsed fresh here, so any AST the caller held is not reused.
        IExpr ast = engine.tokenize(preprocessInner);
        IExpr resultAst = evaluateNumeric(ast);
        if (resultAst.isReal()) {
            Row resolveResult = ExpressionEvaluator.resolveResult(inputExpression, ast, resultAst, config);
            return ResultUtils.exactResult(resolveResult, resultAst);
        } else if (ResultUtils.isInfinite(resultAst)) {
            Row resolveResult = ExpressionEvaluator.resolveResult(inputExpression, ast, resultAst, config);
            Row result = ExpressionFormatter.toRow(resultAst);
            return new ApproximateResult(resolveResult, result);
        } else if (ResultUtils.isComplex(resultAst)) {
            return ResultUtils.rectangularResult(resultAst);
        } else {
            // Unlike evaluateWithAst, a vector value is not accepted here and ends up in this
            // exception.
            throw new UnsupportedOperationException(ExpressionFormatter.toText(resultAst));
        }
    }

    /**
     * Tries the given AST first. Only when no shape matches does it fall back to calculateSimple,
     * which re-tokenizes preprocessInner from the string.
     */
    public static CalcResult evaluateWithAst(Row inputExpression, String preprocessInner, IExpr ast,
                                             EvaluateConfig config) {
        IExpr resultAst = evaluateNumeric(ast);
        if (resultAst.isReal()) {
            Row output = ExpressionEvaluator.resolveResult(inputExpression, ast, resultAst, config);
            return ResultUtils.exactResult(output, resultAst);
        } else if (ResultUtils.isInfinite(resultAst)) {
            Row output = ExpressionEvaluator.resolveResult(inputExpression, ast, resultAst, config);
            Row result = ExpressionFormatter.toRow(resultAst);
            return new ApproximateResult(output, result);
        } else if (ResultUtils.isComplex(resultAst)) {
            return ResultUtils.rectangularResult(resultAst);
        } else if (resultAst.isVector() > 0) {
            return ResultUtils.symbolicResult(resultAst);
        } else {
            return calculateSimple(inputExpression, preprocessInner, config);
        }
    }

    public static IExpr evaluateNumeric(IExpr ast) {
        ExpressionEvaluator engine = ExpressionEvaluator.getInstance();
        org.matheclipse.core.eval.ExprEvaluator draviRen = engine.getEngine();
        org.matheclipse.core.eval.EvalEngine parser = draviRen.getEvalEngine();
        // The value read before the call is handed back to parser.setNumericMode afterwards, so the setting in
        // effect before this call is restored.
        boolean show = parser.isNumericMode();
        parser.setNumericMode(true);
        // evalWithoutNumericReset keeps the numeric mode set just above for the whole evaluation.
        // It runs on the caller's thread, without the engine lock that parse, tokenize and toText
        // take.
        IExpr parsed = parser.evalWithoutNumericReset(ast);
        parser.setNumericMode(show);

        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, "evaluateNumeric() returned: " + parsed);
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
