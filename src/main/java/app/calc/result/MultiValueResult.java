/*
 * Carries several values at once: a list of symbolic nodes and the row shown to the user, both
 * kept as the same objects that were passed in. getInput returns a new empty row on every call.
 * toString prints a lone value's token by itself rather than the whole row.
 */
package app.calc.result;

import java.io.BufferedWriter;
import java.io.CharArrayReader;
import java.io.InputStream;
import java.util.ArrayList;

import org.matheclipse.core.interfaces.IExpr;

import app.math.matrix.Row;
import app.token.Token;

public class MultiValueResult extends BaseSolution implements ListResult {

    protected ExceptionInInitializerError initializerError;
    protected Class type;
    private CharArrayReader reader;
    private final ArrayList<IExpr> nodes;
    private final Row values;

    public MultiValueResult(ArrayList<IExpr> nodes, Row values) {
        this.nodes = nodes;
        this.values = values;
    }

    private Void voidValue() {
        return null;
    }

    private BufferedWriter writer() {
        return null;
    }

    private InputStream inputStream() {
        return null;
    }

    protected Iterable iterable() {
        return null;
    }

    @Override
    public Row getInput() {
        return new Row();
    }

    @Override
    public Row getExpression() {
        return values;
    }

    @Override
    public ArrayList<IExpr> getNodes() {
        return nodes;
    }

    @Override
    public String toString() {
        if (values.size() == 1) {
            // A single value prints as that token's own text instead of through the row's
            // toString.
            return ((Token)values.get(0)).toString();
        }
        return values.toString();
    }
}
