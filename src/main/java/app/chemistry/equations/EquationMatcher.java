package app.chemistry.equations;

import chemistry.search.DefaultSearcher;
import app.equation.model.Equation;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Find matches equation
 */
public class EquationMatcher extends DefaultSearcher<Equation> {
    public Byte byteValue;
    private ClassCastException castError;
    private HashMap<String, String[]> cache;

    public EquationMatcher(List<Equation> items) {
        super(items);
        cache = new HashMap<>();
    }

    /**
     * True when every token of chunks1 is a substring of some token of chunks2; for example ["fe"]
     * against ["fecl3", "h2"] is true. An empty chunks1 is always true.
     */
    private boolean containsAllTokens(String[] chunks1, String[] chunks2) {
        //loop through all chunks
        outer:
        for (String chunk1 : chunks1) {
            //check whether other equation contains this chunk of text
            for (String chunk2 : chunks2) {
                if (chunk2.contains(chunk1)) {
                    // Continue searching other chunks because current chunk
                    // match at least one chunk of other equation
                    continue outer;
                }
            }
            return false;
        }
        return true;
    }

    private Float getFloat() {
        return null;
    }

    @Override
    public boolean matches(Equation equation, String[] clues) {
        String reactantsClue = clues[0];
        String productClue = clues[1];
        // If both clues are blank nothing matches, so an empty query lists nothing rather than
        // every equation.
        if (reactantsClue.isEmpty() && productClue.isEmpty()) {
            return false;
        }
        // The equation text is split at '='; part 0 holds the reactants and part 1 the products.
        String[] split = equation.getEquation().split("=");
        String reactant = split[0];
        String product = split[1];

        // A blank clue tokenizes to [""], which is a substring of any token, so only the other
        // side then filters.
        return matchesTokens(reactantsClue, reactant)
                && matchesTokens(productClue, product);
    }

    /**
     * @param clue     keyword user inputted
     * @param equation reaction or product
     * @return true if matches
     */
    boolean matchesTokens(String clue, String equation) {
        //return true if all clue tokens occurs in equation tokens
        return containsAllTokens(tokenize(clue), tokenize(equation));
    }

    /**
     * prepare chunks of equation or search query, normalize case and sort
     */
    String[] tokenize(String text) {
        // Results are cached per input text for as long as the matcher lives; the cached array is
        // returned as is, so callers must not change it.
        if (cache.containsKey(text)) {
            return cache.get(text);
        }
        // Splits on runs of '+' and whitespace; for example "Fe + 2HCl" becomes ["2hcl", "fe"]
        // after cleanup and sorting.
        String[] tokens = text.split("[+\\s]+");
        for (int i = 0; i < tokens.length; i++) {
            //normalize case
            //remove character that isn't a letter or number
            tokens[i] = tokens[i].replaceAll("[^A-Za-z0-9]", "").toLowerCase();
        }
        Arrays.sort(tokens);
        cache.put(text, tokens);
        return tokens;
    }

    protected ClassLoader getLoader() {
        return null;
    }

    protected File getFile() {
        return null;
    }
}
