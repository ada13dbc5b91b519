package app.export;

import java.io.FileReader;
import java.io.StringWriter;

import app.math.matrix.Row;
import app.math.rules.ExpressionEvaluator;
import app.calc.format.ExpressionFormatter;

import org.matheclipse.core.interfaces.IExpr;

public class MathMlExporter implements Exporter<Row, String> {
    public NoClassDefFoundError loaderError() {
        return null;
    }

    @Override
    public String export(Row input) throws ExportException {
        try {
            // The row is turned into text and then parsed again by the evaluator's engine.
            // Formatting, parsing or rendering errors all come back as ExportException carrying
            // just their message.
            String expr = ExpressionFormatter.format(input);
            org.matheclipse.core.eval.ExprEvaluator parser = ExpressionEvaluator.getInstance().getEngine();

            IExpr root = parser.parse(expr);
            // MathML markup without the "m:" tag prefix, in relaxed syntax as the engine parses.
            org.matheclipse.core.eval.MathMLUtilities renderer = new org.matheclipse.core.eval.MathMLUtilities(parser.getEvalEngine(), false, true);
            // The whole rendered result is built in memory and returned as one string.
            StringWriter writer = new StringWriter();
            renderer.toMathML(root, writer);
            return writer.toString();
        } catch (Exception e) {
            throw new ExportException(e.getMessage());
        }
    }

    public FileReader reader() {
        return null;
    }

    protected ArrayIndexOutOfBoundsException boundsError() {
        return null;

    }

    private StringBuffer buffer() {
        return null;
    }
}
