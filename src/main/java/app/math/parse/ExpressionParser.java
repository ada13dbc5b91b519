/*
 * Parses a string into a Symja expression along two paths. If a '[' appears after position 0, the
 * text is read as head[args]: the part before the bracket becomes a symbol, the bracketed part is
 * tokenized by FormulaTokens, and FormulaBuilder combines them. Otherwise the whole string goes to
 * EvalEngine's parser. Either path signals failure with a RuntimeException whose message is the
 * input string.
 */
package app.math.parse;

import app.math.parse.formula.FormulaBuilder;
import app.math.parse.formula.FormulaTokens;

import org.matheclipse.core.eval.EvalEngine;
import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IExpr;

public
/**
 * Converts raw string input into the expression tree
 */
enum ExpressionParser {;
    /**
     * Only square brackets are counted, and the result is the index where depth first returns to
     * zero, or -1 if it never does. For "f[g[x]]" with open=1, depth goes to 1 at 1, to 2 at 3,
     * back to 1 at 5 and to 0 at 6, so the result is 6.
     */
    private static int matchingBracket(String val, int open) {
        int depth = 0;
        for (int i = open; i < val.length(); i++) {
            char c = val.charAt(i);
            if (c == '[') {
                depth++;
            } else if (c == ']' && --depth == 0) {
                return i;
            }
        }
        return -1;
    }

    public static IExpr parseFormula(String val) {
        int startVararg = val.indexOf('[');
        // A '[' at index 0 (no head) or no '[' at all (-1) takes the engine path.
        if (startVararg > 0) {
            int endVararg = matchingBracket(val, startVararg);
            // Rejects a missing matching ']' or trailing text: "f[x]" passes, "f[x] y"
            // throws.
            if (startVararg >= endVararg || !val.substring(endVararg + 1).trim().isEmpty()) {
                throw new RuntimeException(val);
            }
            // For "f[x]", the head symbol is "f" and the tokenized arguments come from "x".
            return FormulaBuilder.build(F.symbol(val.substring(0, startVararg)),
                    FormulaTokens.parse(val.substring(startVararg + 1, endVararg)));
        } else {
            try {
                return new EvalEngine(true).parse(val, true);
            } catch (RuntimeException e) {
                e.printStackTrace();
                throw new RuntimeException(val);
            }
        }

    }
}
