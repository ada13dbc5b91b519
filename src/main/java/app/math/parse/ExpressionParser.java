package app.math.parse;

import app.math.parse.formula.FormulaBuilder;
import app.math.parse.formula.FormulaTokens;

import org.g.c.e.c_2;
import org.g.c.f.aa;
import org.g.c.m.v;

public
/**
 * Converts raw string input into the expression tree
 */
enum ExpressionParser {;
    public static v parseFormula(String val) {
        int startVararg = val.indexOf('[');
        // A '[' at index 0 is not treated as an argument list.
        if (startVararg > 0) {
            int endVararg = val.indexOf(']');
            // Rejects a missing ']', one before '[', or trailing text: "f[x]" passes, "f[x] y"
            // throws.
            if (startVararg >= endVararg || !val.substring(endVararg + 1).trim().isEmpty()) {
                throw new RuntimeException(val);
            }
            return FormulaBuilder.build(aa.j(val.substring(0, startVararg)),
                    FormulaTokens.parse(val.substring(startVararg + 1, endVararg)));
        } else {
            try {
                return new c_2(true).a(val, true);
            } catch (RuntimeException e) {
                e.printStackTrace();
                // The thrown exception carries the input text.
                throw new RuntimeException(val);
            }
        }

    }
}
