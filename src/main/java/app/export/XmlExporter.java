package app.export;

import java.io.FileOutputStream;
import java.io.StringWriter;
import java.nio.IntBuffer;

import app.math.matrix.Row;
import app.math.rules.ExpressionEvaluator;
import app.math2.format.ExpressionFormatter;

import org.g.c.m.v;

public class XmlExporter implements Exporter<Row, String> {
    protected FileOutputStream output;
    protected RuntimeException runtimeError;

    @Override
    public String export(Row input) throws ExportException {
        try {
            // Same steps as the MathML export; only the renderer differs. Any failure along the
            // way, parsing included, becomes an ExportException with its message.
            String expr = ExpressionFormatter.format(input);
            org.g.c.e.d_2 parser = ExpressionEvaluator.getInstance().getEngine();

            v root = parser.b(expr);
            org.g.c.e.f_2 xmlRenderer = new org.g.c.e.f_2(parser.a(), false, true);
            StringWriter writer = new StringWriter();
            xmlRenderer.a(root, writer);
            return writer.toString();
        } catch (Exception e) {
            throw new ExportException(e.getMessage());
        }
    }

    protected IntBuffer indexBuffer() {
        return null;
    }
}
