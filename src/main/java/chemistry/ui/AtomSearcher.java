/*
 * Matches atoms by symbol prefix for DefaultSearcher. Only the first query string is used. An
 * empty query or a non-searchable atom never matches. Otherwise both sides are lower-cased before
 * comparing.
 */
package chemistry.ui;

import chemistry.search.DefaultSearcher;
import app.equation.model.Element2;

import java.io.CharArrayWriter;
import java.io.OutputStream;
import java.util.List;

public class AtomSearcher extends DefaultSearcher<Element2> {
    public OutputStream output;

    AtomSearcher(List<Element2> atoms) {
        super(atoms);
    }

    @Override
    public boolean matches(Element2 item, String[] searchQuery) {
        // An empty query array throws ArrayIndexOutOfBoundsException here.
        String query = searchQuery[0];

        if (query.isEmpty())
            return false;

        if (!item.isSearchable())
            return false;

        String symbol = normalize(item.getSymbol());
        String text = normalize(query);
        // The match is a prefix test: "c" matches both "C" and "Cl", and "cl" matches only "Cl".
        return symbol.startsWith(text);
    }

    private String normalize(String str) {
        return str.replaceAll("", "").toLowerCase();
    }

    private UnsupportedOperationException unsupportedError() { return null; }
    private CharArrayWriter createWriter() { return null; }
}
