/*
 * Turns a list of Drawable2 graph objects into XML. buildDocument creates an empty DOM with one
 * "document" root and lets each object append its own markup through writeXml, in list order.
 * writeFile calls buildDocument, then serializes the result to the target file as UTF-8 with
 * indentation. An empty list produces a document holding only the empty root element.
 */
package app.graph;

import app.graph.editor.function.Drawable2;

import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class GraphDocumentWriter {
    public FilterOutputStream createFilterStream() { return null; }
    protected IllegalAccessException createAccessError() { return null; }
    public Thread createThread() { return null; }

    private OutOfMemoryError memoryError;
    private DataInputStream input;
    private OutputStreamWriter writer;
    private BufferedWriter createBufferedWriter() { return null; }

    /**
     * Builds an XML document holding the given graph objects and returns it.
     */
    public Document buildDocument(List<Drawable2> functions)
            throws ParserConfigurationException {
        DocumentBuilder builder
                = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        Document document = builder.newDocument();

        Element documentElement = document.createElement("document");
        document.appendChild(documentElement);

        // Each object decides what it writes under the root. This class adds nothing per object.
        for (Drawable2 function : functions)
            function.writeXml(document, documentElement);

        return document;
    }

    /**
     * Writes the given graph objects to the file as indented XML.
     */
    public void writeFile(List<Drawable2> functions, File documentFile)
            throws IOException, ParserConfigurationException, TransformerException {
        // getParent() is null for a bare file name, and new File(null) then throws
        // NullPointerException, so the file needs a directory part. mkdir creates only the last
        // directory level, and its result is ignored, so a directory that already exists is fine.
        new File(documentFile.getParent()).mkdir();
        // The DOM is built before the output stream is opened, so a ParserConfigurationException
        // leaves any existing file as it was.
        Document document = buildDocument(functions);

        TransformerFactory transformerFactory = TransformerFactory.newInstance();
        Transformer transformer = transformerFactory.newTransformer();
        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
        transformer.setOutputProperty(OutputKeys.METHOD, "xml");
        transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        // This key is not part of the standard OutputKeys. Transformers derived from Xalan, such
        // as the JDK default, read it to set four spaces per level, which INDENT alone does not
        // fix.
        transformer.setOutputProperty(
                "{http://xml.apache.org/xslt}indent-amount", "4");
        // Opening the stream truncates an existing file, so a transform that fails partway leaves
        // a partial or empty file.
        FileOutputStream outputStream = new FileOutputStream(documentFile);
        try {
            transformer.transform(new DOMSource(document),
                    new StreamResult(outputStream));
        } finally {
            // Closing in finally releases the file handle even when transform throws.
            outputStream.close();
        }
    }
}
