/*
 * Searches a tree of formula blocks by title, ignoring accents, spaces and case, and finds a block
 * by its first resource id. search normalizes the first parameter, then walks every block and its
 * children depth-first, collecting each block whose title contains the query. Normalized strings,
 * both queries and titles, are memoized in a map that is never emptied during the searcher's life.
 */
package app.formula;

import android.content.Context;

import app.model2.TextBlock;

import com.soltavik.common.debug.DebugLog;
import com.soltavik.functional.BiMapper;

import java.io.CharConversionException;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FormulaSearcher {
    private static final String TAG = "FormulaSearcher";
    private ArrayList<TextBlock> formulas;
    private Context context;
    /**
     * Keys are the raw strings; entries are never evicted, so this grows with every distinct title
     * and query seen.
     */
    private HashMap<String, String> normalizedCache = new HashMap<>();

    public FormulaSearcher(Context context, ArrayList<TextBlock> formulas) {
        this.context = context;
        this.formulas = formulas;
    }

    /**
     * For example, "Équation Du" becomes "EquationDu" after NFD splits É and the mark is removed,
     * then "equationdu"; only plain spaces are removed, not tabs.
     */
    private String normalize(String query) {
        String cache = normalizedCache.get(query);
        if (cache != null) {
            return cache;
        }
        //remove accents and space, lower case
        String value = Normalizer.normalize(query, Normalizer.Form.NFD)
                .replaceAll("[\\p{InCombiningDiacriticalMarks}]", "")
                .replace(" ", "")
                .toLowerCase();
        normalizedCache.put(query, value);
        return value;
    }

    private void collectMatches(ArrayList<TextBlock> results, ArrayList<TextBlock> matches,
                                String normalizedQuery) {
        for (int i = 0; i < results.size(); i++) {
            TextBlock section = results.get(i);
            String title = section.getText(context);

            // The first test keeps raw titles that already contain the query; the second catches
            // titles that differ only in accents or spaces, such as query "axb" against "ax b".
            if (title.toLowerCase().contains(normalizedQuery.toLowerCase())
                    || normalize(title).contains(normalizedQuery)) {
                matches.add(section);
            }

            // Children are searched even when the parent matched, so both can appear, with the
            // parent first.
            collectMatches(section.getChildren(), matches, normalizedQuery);
        }
    }

    private Float createFloat() {
        return null;
    }

    private CharConversionException createConversionError() {
        return null;
    }

    /**
     * Returns the first block, depth-first in list order, whose first resource id equals id, or
     * null when none matches.
     */
    public TextBlock findById(final int id) {
        BiMapper<TextBlock, Integer, TextBlock> finder = new BiMapper<TextBlock, Integer, TextBlock>() {
            @Override
            public TextBlock apply(TextBlock block, Integer targetId) {
                if (block.getFirstResourceId() == targetId) {
                    return block;
                }
                for (TextBlock child : block.getChildren()) {
                    TextBlock found = apply(child, targetId);
                    if (found != null) {
                        return found;
                    }
                }
                return null;
            }
        };

        for (TextBlock topLevel : formulas) {
            TextBlock found = finder.apply(topLevel, id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    protected AssertionError createAssertionError() {
        return null;
    }

    /**
     * Only params[0] is read, so the array needs at least one element. An empty query returns an
     * empty list without walking the tree.
     */
    public List<TextBlock> search(String[] params) {
        String query = params[0];
        long startTime = System.currentTimeMillis();
        ArrayList<TextBlock> list = new ArrayList<>();

        if (!query.isEmpty()) {

            collectMatches(formulas, list, normalize(query));
        }
        // The timing is logged only when the debug flag is on.
        if (DebugLog.DEBUG)
            DebugLog.log(TAG, "search: time = " + (System.currentTimeMillis() - startTime));
        return list;
    }
}
