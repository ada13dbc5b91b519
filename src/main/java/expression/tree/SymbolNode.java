package expression.tree;

import app.calc.format.ExpressionFormatter;
import app.math.matrix.Row;
import calc.config.EvaluateConfig;
import calc.exception.detail.VariableLoopException;
import draviren.symbols.Constant;
import draviren.symbols.Symbol;

import java.util.HashSet;
import java.util.Set;

/**
 * Leaf for a named token: a constant (π, e, i, ∞, a physical constant) or a variable (A–Z, Ans).
 * A variable is written under its own name when the config keeps it; otherwise its stored value
 * is substituted, in brackets, and a variable with no stored value counts as 0.
 */
public class SymbolNode extends Node2<Symbol> {

    /**
     * Names of the variables whose values are being written on this thread, to catch a value
     * that refers back to its own variable (A holds B, B holds A).
     */
    private static final ThreadLocal<Set<String>> EXPANDING = ThreadLocal.withInitial(HashSet::new);

    public SymbolNode(Symbol symbol) {
        super(symbol);
    }

    /**
     * A text constant gives its engine name (Pi, E, I, Infinity); a numeric constant gives its
     * value. A variable gives its name when kept, "0" when it holds nothing, and its value in
     * brackets otherwise.
     *
     * @throws VariableLoopException when a variable's value leads back to the same variable
     */
    @Override
    public String render(EvaluateConfig config) {
        if (value instanceof Constant) {
            Constant constant = (Constant) value;
            if (constant.isStringConstant()) {
                return constant.describe();
            }
            return "(" + ExpressionFormatter.format(constant.toExpression(), config) + ")";
        }
        String name = value.getSymbolName();
        if (config.isVariableKept(name)) {
            return name;
        }
        Row stored = value.toExpression();
        if (stored == null || stored.isEmpty()) {
            return "0";
        }
        Set<String> expanding = EXPANDING.get();
        if (!expanding.add(name)) {
            throw new VariableLoopException(value);
        }
        try {
            return "(" + ExpressionFormatter.format(stored, config) + ")";
        } finally {
            expanding.remove(name);
        }
    }
}
