package app.math.parse.formula;

import org.matheclipse.core.eval.EvalEngine;
import org.matheclipse.core.interfaces.IAST;

/**
 * Reads the argument text of a call such as {@code f[x, y+1]}.
 */
public enum FormulaTokens {
    ;

    /**
     * Parses the comma separated arguments with the relaxed parser and returns them as a list;
     * commas inside brackets stay with their argument.
     */
    public static IAST parse(String arguments) {
        return (IAST) new EvalEngine(true).parse("{" + arguments + "}", true);
    }
}
