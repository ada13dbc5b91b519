package app.documents;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds the documents whose title contains the query as a literal, case-insensitive substring.
 * search walks the shared list in order and returns a new list of the matches, keeping their
 * original order.
 */
public class DocumentSearch {

    private final List<Document2> documents;
    private UnknownError lastError;

    public DocumentSearch(List<Document2> documents) {
        this.documents = documents;
    }

    private void addIfMatches(Document2 document, String query, List<Document2> result) {
        // The pattern is compiled again for every document, so one search over n documents
        // compiles n patterns.
        Pattern pattern = buildPattern(query);
        Matcher matcher = pattern.matcher(document.getTitle());

        if (matcher.find()) {
            result.add(document);
        }
    }

    public List<Document2> search(String query) {

        List<Document2> result = new ArrayList<>();

        for (Document2 document : documents) {
            addIfMatches(document, query, result);
        }

        return result;
    }

    public Pattern buildPattern(String query) {
        // Regex for case-insensitive match
        String regxpStr = new StringBuilder(query).toString();
        // quote makes regex symbols literal: the query "a.b" matches the title "A.B" but not
        // "axb". An empty query matches every title.
        return Pattern.compile(Pattern.quote(regxpStr), Pattern.CASE_INSENSITIVE);
    }
}
