package app.documents;

import android.view.View;

import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * Builds a View from the named asset or file. It can fail on I/O, parser setup or malformed XML.
 */
public interface XmlViewParser {
    /**
     * Parses XML and returns the resulting View.
     */
    View inflateFromXml(String assetOrFileName) throws IOException, ParserConfigurationException, SAXException;
}
