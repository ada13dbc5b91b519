/*
 * Produces MathML for a Row: the row is formatted to text and parsed by the engine of the shared
 * ExpressionEvaluator, and MathMLUtilities writes the tree into a StringWriter whose contents are
 * returned.
 */
package app.export;

import java.io.FileOutputStream;
import java.io.StringWriter;
import java.nio.IntBuffer;

import app.math.matrix.Row;
import app.math.rules.ExpressionEvaluator;
import app.calc.format.ExpressionFormatter;

import org.matheclipse.core.interfaces.IExpr;

public class XmlExporter implements Exporter<Row, String> {
    protected FileOutputStream output;
    protected RuntimeException runtimeError;

    @Override
    public String export(Row input) throws ExportException {
        try {
            // Same steps as the LaTeX export; only the renderer differs. Any failure along the
            // way, parsing included, becomes an ExportException with its message.
            String expr = ExpressionFormatter.format(input);
            // Taken from the single shared evaluator, so parsing uses that engine's current
            // settings.
            org.matheclipse.core.eval.ExprEvaluator parser = ExpressionEvaluator.getInstance().getEngine();

            IExpr root = parser.parse(expr);
            org.matheclipse.core.eval.MathMLUtilities xmlRenderer = new org.matheclipse.core.eval.MathMLUtilities(parser.getEvalEngine(), false, true);
            StringWriter writer = new StringWriter();
            // The markup goes into the writer, which is read out on the next line.
            xmlRenderer.toMathML(root, writer);
            return writer.toString();
        } catch (Exception e) {
            throw new ExportException(e.getMessage());
        }
    }

    protected IntBuffer indexBuffer() {
        return null;
    }
}
