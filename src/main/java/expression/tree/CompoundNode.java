package expression.tree;

import app.core.token.context.ExpressionContext;
import app.math.matrix.Row;
import app.math.rules.expression.tree.FunctionFormatter;
import app.math.token.context.MatrixData;
import app.token.Token;
import calc.config.EvaluateConfig;
import calc.token.TokenType;
import draviren.symbols.Variables;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Node for a function head and its arguments, one child per argument, written as
 * "Name(arg1,arg2,...)" with the angle-unit rule names of {@link FunctionFormatter}. A list head
 * is written in braces. Sums, products and definite integrals are entered as (index=start, end,
 * body), (index, start, end, body) or, for an integral in x, (start, end, body), and are written
 * in the engine's order Name(body,{index,start,end}).
 */
public class CompoundNode extends Node2<ExpressionContext> {

    /**
     * The functions that work on unknowns: inside them x, y and every variable with no value are
     * kept under their names, as AbstractEvaluator keeps them.
     */
    private static final Set<String> SYMBOLIC = new HashSet<>(Arrays.asList(
            "Factor", "Expand", "ExpandAll", "Simplify", "D", "Integrate"));

    public CompoundNode(ExpressionContext context) {
        super(context);
    }

    @Override
    public String render(EvaluateConfig config) {
        if (SYMBOLIC.contains(value.getName())) {
            config = new EvaluateConfig(config).keepVariables("x", "y");
            for (String name : Variables.builtinNames) {
                Row stored = Variables.lookupValue(name);
                if (stored == null || stored.isEmpty()) config.keepVariables(name);
            }
        }
        TokenType kind = value.getKind();
        if (kind == TokenType.FUN_MATRIX && value instanceof MatrixData) {
            return renderRows(((MatrixData) value).getColumnCount(), config);
        }
        switch (kind) {
            case FUN_LIST:
            case FUN_MATRIX:
            case FUN_VECTOR:
                return "{" + renderAll(config) + "}";
            case FUN_SUM:
            case FUN_PRODUCT:
            case FUN_DEFINED_INTEGRATE:
                if (childCount() >= 3) {
                    return renderIterated(config);
                }
                break;
            default:
                break;
        }
        return FunctionFormatter.format(value.getName(), renderAll(config), config);
    }

    /**
     * {{a,b},{c,d}}: the cells of a matrix template, which are the children row by row, columns
     * cells to a row.
     */
    private String renderRows(int columns, EvaluateConfig config) {
        StringBuilder text = new StringBuilder("{");
        for (int i = 0; i < childCount(); i++) {
            text.append(i == 0 ? "{" : i % columns == 0 ? "},{" : ",");
            text.append(children.get(i).render(config));
        }
        return text.append("}}").toString();
    }

    /**
     * Name(body,{index,start,end}) from the three or four arguments described on the class. The
     * index variable is kept while the body and the bounds are written, so it is not replaced by
     * a stored value.
     */
    private String renderIterated(EvaluateConfig config) {
        int last = childCount() - 1;
        Node2<? extends Token> first = children.get(0);
        Node2<? extends Token> index;
        Node2<? extends Token> start;
        if (childCount() >= 4) {
            index = first;
            start = children.get(1);
        } else if (first.getValue().getKind() == TokenType.OPERATOR_EQUAL && first.childCount() == 2) {
            index = first.getLeft();
            start = first.getRight();
        } else {
            index = null;
            start = first;
        }
        String indexName = index instanceof SymbolNode
                ? ((SymbolNode) index).getValue().getSymbolName() : "x";
        EvaluateConfig inner = new EvaluateConfig(config).keepVariables(indexName);
        String indexText = index != null ? index.render(inner) : indexName;
        return value.getName() + "(" + children.get(last).render(inner) + ",{" + indexText + ","
                + start.render(inner) + "," + children.get(last - 1).render(inner) + "})";
    }
}
