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
     * Builds Table expressions over the same x range: x itself, f(x) from getExpression and g(x)
     * from getResult. Each element is then evaluated. g(x) is validated, tabulated and returned
     * only when simplify (the g(x) setting) is on; otherwise the result's gx is null.
     */
    public static TableResult solve(TableInput tableInput, EvaluateConfig config) {
        ExpressionValidator.validate(tableInput.getExpression());
        if (config.isSimplify())
            ExpressionValidator.validate(tableInput.getResult());
        ExpressionValidator.validate(tableInput.getFirstOperand());
        ExpressionValidator.validate(tableInput.getSecondOperand());
        ExpressionValidator.validate(tableInput.getThirdOperand());

        // A real copy: the shallow copy() would share the kept-variable set with the caller.
        EvaluateConfig newConfig = EvaluateConfig.copyOf(config);
        // Keeps x as a variable so that formatting leaves it for Table to bind.
        newConfig = newConfig.keepVariables("x");
        String start = ExpressionFormatter.format(tableInput.getFirstOperand(), newConfig);
        String end = ExpressionFormatter.format(tableInput.getSecondOperand(), newConfig);
        String step = ExpressionFormatter.format(tableInput.getThirdOperand(), newConfig);
        String expression = ExpressionFormatter.format(tableInput.getExpression(), newConfig);

        ExpressionEvaluator evaluator = ExpressionEvaluator.getInstance();
        // Each part sits in its own parentheses, so an operator inside user input, such as a step
        // of 1/2, stays within one argument.
        String range = "{x,(" + start + "),(" + end + "),(" + step + ")}";
        String fxStr = "Table((" + expression + "), " + range + ")";
        String xStr = "Table(x," + range + ")";
        org.matheclipse.core.interfaces.IAST fx = (org.matheclipse.core.interfaces.IAST) evaluator.normalize(fxStr);
        org.matheclipse.core.interfaces.IAST x = (org.matheclipse.core.interfaces.IAST) evaluator.normalize(xStr);
        // g(x) is formatted and tabulated only when it is switched on.
        org.matheclipse.core.interfaces.IAST gx = null;
        if (config.isSimplify()) {
            String result = ExpressionFormatter.format(tableInput.getResult(), newConfig);
            String gxStr = "Table((" + result + "), " + range + ")";
            gx = (org.matheclipse.core.interfaces.IAST) evaluator.normalize(gxStr);
        }

        ArrayList<CalcResult> fxValues = new ArrayList<>();
        ArrayList<CalcResult> gxValues = new ArrayList<>();
        ArrayList<CalcResult> xValues = new ArrayList<>();
        // One row per x value; every value is evaluated as a result with the original config.
        for (int i = 1; i < x.size() && i < fx.size(); i++) {
            fxValues.add(ExpressionEvaluator.evaluateExact(ExpressionFormatter.toRow(fx.get(i)), config));
            if (gx != null && i < gx.size())
                gxValues.add(ExpressionEvaluator.evaluateExact(ExpressionFormatter.toRow(gx.get(i)), config));
            xValues.add(ExpressionEvaluator.evaluateExact(ExpressionFormatter.toRow(x.get(i)), config));
        }

        if (config.isSimplify())
            return new TableResult(xValues, fxValues, gxValues);
        else
            return new TableResult(xValues, fxValues, null);
    }

}
