package app.export;

import java.io.FileReader;
import java.io.StringWriter;

import app.math.matrix.Row;
import app.math.rules.ExpressionEvaluator;
import app.math2.format.ExpressionFormatter;

import org.g.c.m.v;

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
            org.g.c.e.d_2 parser = ExpressionEvaluator.getInstance().getEngine();

            v root = parser.b(expr);
            org.g.c.e.i renderer = new org.g.c.e.i(parser.a(), true);
            // The whole rendered result is built in memory and returned as one string.
            StringWriter writer = new StringWriter();
            renderer.a(root, writer);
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
