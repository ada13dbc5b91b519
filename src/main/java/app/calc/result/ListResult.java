/*
 * Result that also gives its values as a list of symbolic expression nodes.
 */
package app.calc.result;

import java.util.ArrayList;

import org.matheclipse.core.interfaces.IExpr;

public interface ListResult extends CalcResult {

    ArrayList<IExpr> getNodes();
}
