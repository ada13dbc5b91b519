package app.calc.result;

import app.math.matrix.Row;
import app.math.operator.OperatorFactory;
import app.settings2.NumberSettings;
import app.token.StringToken;
import calc.config.EvaluateConfig;
import draviren.symbols.Symbol;

import java.util.ArrayList;
import java.util.List;

/**
 * The solutions of an equation for one unknown, each kept in exact and in decimal form. It shows
 * "x=s1; x=s2..." in exact form when set symbolic, otherwise in decimal form; the decimal and
 * exact forms are {@link #visitOther} and {@link #visitSolution}.
 */
public class SolutionBuilder extends BaseSolution {

    private final Symbol unknown;
    private final ArrayList<Row> exact = new ArrayList<>();
    private final ArrayList<Row> numeric = new ArrayList<>();
    private boolean symbolic = true;

    public SolutionBuilder(Symbol unknown) {
        this.unknown = unknown;
    }

    /**
     * Adds one solution in its exact and its decimal form.
     */
    public void addSolution(Row exactValue, Row numericValue) {
        exact.add(exactValue);
        numeric.add(numericValue);
    }

    /**
     * Chooses the exact (true) or the decimal (false) form for display.
     */
    public void setSymbolic(boolean symbolic) {
        this.symbolic = symbolic;
    }

    /**
     * The solutions in exact form, in the order they were added.
     */
    public List<Row> getSolutions() {
        return exact;
    }

    @Override
    public Row getExpression() {
        List<Row> shown = symbolic ? exact : numeric;
        Row row = new Row();
        for (int i = 0; i < shown.size(); i++) {
            if (i > 0) {
                row.add(new StringToken("; "));
            }
            row.add(unknown.copyToken());
            row.add(OperatorFactory.equalOperator());
            row.addAll(shown.get(i));
        }
        return row;
    }

    /**
     * The solutions in exact form.
     */
    @Override
    public CalcResult visitSolution(NumberSettings settings, EvaluateConfig config) {
        return withForm(true);
    }

    /**
     * The solutions in decimal form.
     */
    @Override
    public CalcResult visitOther(NumberSettings settings, EvaluateConfig config) {
        return withForm(false);
    }

    private SolutionBuilder withForm(boolean symbolic) {
        SolutionBuilder copy = new SolutionBuilder(unknown);
        copy.exact.addAll(exact);
        copy.numeric.addAll(numeric);
        copy.symbolic = symbolic;
        return copy;
    }

    @Override
    public String toString() {
        return "SolutionBuilder{" + unknown + "=" + (symbolic ? exact : numeric) + '}';
    }
}
