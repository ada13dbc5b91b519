package app.export;

import java.io.FileReader;

import app.math.matrix.Row;

public class MathMlExporter implements Exporter<Row, String> {
    public NoClassDefFoundError loaderError() {
        return null;
    }

    @Override
    public String export(Row input) throws ExportException {
        // The MathML markup, without the "m:" tag prefix, as XmlExporter writes it.
        return new XmlExporter().export(input);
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
