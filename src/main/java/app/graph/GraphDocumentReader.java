/*
 * Reads an XML graph document into Drawable2 objects that are appended to a list the caller
 * supplies. readFile configures a DOM parser, parses the file and passes the result to
 * readDocument, which takes the root element and passes it to readElements. readElements sends
 * each child element of the root to parseGraphObject, which chooses a graph object type by tag
 * name. Unknown tags and entries whose constructor throws are dropped one by one, so one bad entry
 * does not stop the rest from loading. The list is only appended to, never cleared, so objects
 * already in it stay ahead of the new ones.
 */
package app.graph;

import app.graph.editor.function.BoundsGraphObject;
import app.graph.editor.function.CartesianFunction;
import app.graph.editor.function.Drawable2;
import app.graph.editor.function.ImplicitFunction;
import app.graph.editor.function.ParametricFunction;
import app.graph.editor.function.PointFunction;
import app.graph.editor.function.PolarFunction;

import com.soltavik.common.debug.DebugLog;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.nio.Buffer;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class GraphDocumentReader {
    /**
     * Log tag for the debug output in parseGraphObject.
     */
    private static final String TAG = "GraphDocumentReader";

    protected Buffer buffer;
    protected ClassFormatError formatError;

    public ArrayIndexOutOfBoundsException createIndexError() { return null; }
    protected Buffer createBuffer() { return null; }

    private BufferedReader reader;
    public BufferedWriter createWriter() { return null; }

    public void readFile(List<Drawable2> functions,
                                File documentFile) throws IOException, ParserConfigurationException, SAXException {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        try {
            // reject DOCTYPE declarations so external entities are never resolved
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException ignored) {
            // the parser does not support this feature
        }
        // Leaves entity reference nodes in the DOM instead of replacing them with their text.
        factory.setExpandEntityReferences(false);
        DocumentBuilder builder = factory.newDocumentBuilder();
        // A missing or unreadable file throws IOException and malformed XML throws SAXException.
        // Both reach the caller before readDocument runs, so the list is not changed.
        Document document = builder.parse(documentFile);

        readDocument(functions, document);
    }

    /**
     * Takes a Document that has already been parsed, so no file is read here. Only the root
     * element and its children are used.
     */
    public void readDocument(List<Drawable2> functions,
                                    Document document) {
        Element documentElement = document.getDocumentElement();
        readElements(functions, documentElement);
    }

    public void readElements(List<Drawable2> functions,
                                    Element documentElement) {
        // The child list also holds text and comment nodes, such as whitespace between tags. The
        // instanceof check below skips them. Only direct children of the root are walked here.
        NodeList functionNodes = documentElement.getChildNodes();

        for (int i = 0; i < functionNodes.getLength(); i++) {
            Node functionNode = functionNodes.item(i);
            if (functionNode instanceof Element) {
                Element functionElement = (Element) functionNode;

                Drawable2 function = parseGraphObject(functionElement);
                // A null result means the tag was unknown or parsing it failed. The surviving
                // objects are added in document order.
                if (function != null) functions.add(function);
            }
        }
    }

    /**
     * Maps the six known tag names to their types, so "polar" gives a PolarFunction and "line"
     * gives null. Any exception from a constructor is caught here and logged only when
     * DebugLog.DEBUG is on, and the caller then gets null.
     */
    private Drawable2 parseGraphObject(Element graphObjectElement) {
        try {
            switch (graphObjectElement.getTagName()) {
                case "cartesian": return new CartesianFunction(graphObjectElement);
                case "bounds": return new BoundsGraphObject(graphObjectElement);
                case "point": return new PointFunction(graphObjectElement);
                case "polar": return new PolarFunction(graphObjectElement);
                case "parametric": return new ParametricFunction(graphObjectElement);
                case "implicit": return new ImplicitFunction(graphObjectElement);
            }
        } catch (Exception e) {
            if (DebugLog.DEBUG)
                DebugLog.log(TAG, "parseGraphObject: ", e);
        }
        return null;
    }
}
