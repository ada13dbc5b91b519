package app.export;

import java.io.StringWriter;

import app.calc.format.ExpressionFormatter;
import app.math.matrix.Row;
import app.math.rules.ExpressionEvaluator;

import org.matheclipse.core.eval.ExprEvaluator;
import org.matheclipse.core.eval.TeXUtilities;
import org.matheclipse.core.interfaces.IExpr;

/**
 * Writes an expression as LaTeX: the row is turned into text, parsed by the evaluator's engine and
 * rendered by its TeX renderer.
 */
public class LatexExporter implements Exporter<Row, String> {

    /**
     * The LaTeX text of the row, e.g. "\frac{1}{2}" for 1÷2 entered as a fraction.
     *
     * @throws ExportException with the message of any formatting, parsing or rendering failure
     */
    @Override
    public String export(Row input) throws ExportException {
        if (input == null) {
            throw new ExportException("Empty input");
        }
        try {
            String expr = ExpressionFormatter.format(input);
            ExprEvaluator parser = ExpressionEvaluator.getInstance().getEngine();
            IExpr root = parser.parse(expr);
            TeXUtilities renderer = new TeXUtilities(parser.getEvalEngine(), true);
            StringWriter writer = new StringWriter();
            renderer.toTeX(root, writer);
            return writer.toString();
        } catch (Exception e) {
            throw new ExportException(e.getMessage());
        }
    }
}
