package app.meltezo.compute;

import app.calc.result.CalcResult;
import app.calc.format.ExpressionFormatter;
import app.calc.format.ExpressionValidator;
import app.math.rules.ExpressionEvaluator;
import app.table.model.TableInput;
import app.table.model.TableResult;
import calc.config.EvaluateConfig;

import java.util.ArrayList;

public class TableSolver {

    /**
     * Builds three Table expressions over the same x range: x itself, f(x) from getExpression and
     * g(x) from getResult. Each element is then evaluated. g(x) is validated and returned only
     * when simplify is on; otherwise the result's gx is null.
     */
    public static TableResult solve(TableInput tableInput, EvaluateConfig config) {
        ExpressionValidator.validate(tableInput.getExpression());
        if (config.isSimplify())
            ExpressionValidator.validate(tableInput.getResult());
        ExpressionValidator.validate(tableInput.getFirstOperand());
        ExpressionValidator.validate(tableInput.getSecondOperand());
        ExpressionValidator.validate(tableInput.getThirdOperand());

        EvaluateConfig newConfig = config.copy();
        // Keeps x as a variable so that formatting leaves it for Table to bind.
        newConfig = newConfig.keepVariables("x");
        String start = ExpressionFormatter.format(tableInput.getFirstOperand(), newConfig);
        String end = ExpressionFormatter.format(tableInput.getSecondOperand(), newConfig);
        String step = ExpressionFormatter.format(tableInput.getThirdOperand(), newConfig);
        String expression = ExpressionFormatter.format(tableInput.getExpression(), newConfig);

        String result = ExpressionFormatter.format(tableInput.getResult(), newConfig);
        ExpressionEvaluator evaluator = ExpressionEvaluator.getInstance();
        // Each part sits in its own parentheses, so an operator inside user input, such as a step
        // of 1/2, stays within one argument.
        String fxStr = "Table((" + expression + "), {x,(" + start + "),(" + end + "),(" + step + ")})";
        String gxStr = "Table((" + result + "), {x,(" + start + "),(" + end + "),(" + step + ")})";
        String xStr = "Table(x,{x,(" + start + "),(" + end + "),(" + step + ")})";
        org.matheclipse.core.interfaces.IAST fx = (org.matheclipse.core.interfaces.IAST) evaluator.normalize(fxStr);
        org.matheclipse.core.interfaces.IAST gx = (org.matheclipse.core.interfaces.IAST) evaluator.normalize(gxStr);
        org.matheclipse.core.interfaces.IAST x = (org.matheclipse.core.interfaces.IAST) evaluator.normalize(xStr);

        ArrayList<CalcResult> fxValues = new ArrayList<>();
        ArrayList<CalcResult> gxValues = new ArrayList<>();
        ArrayList<CalcResult> xValues = new ArrayList<>();
        // Entries are read from index 1 up to the shorter of fx and gx. x uses the same index, so
        // all lists come out the same length.
        for (int i = 1; i < fx.size() && i < gx.size(); i++) {
            // Evaluated with the original config, not the one that keeps x.
            fxValues.add(ExpressionEvaluator.evaluate(ExpressionFormatter.toRow(fx.get(i)), config));
            if (config.isSimplify())
                gxValues.add(ExpressionEvaluator.evaluate(ExpressionFormatter.toRow(gx.get(i)), config));
            xValues.add(ExpressionEvaluator.evaluate(ExpressionFormatter.toRow(x.get(i)), config));
        }

        if (config.isSimplify())
            return new TableResult(xValues, fxValues, gxValues);
        else
            return new TableResult(xValues, fxValues, null);
    }

}
