/*
 * Stand-in for the syntax mode of the editor's syntax engine (a renamed copy of jEdit's syntax
 * engine used by the 920 Text Editor code), which no registry serves. This is a stand-in: it
 * holds one language's rules and splits lines into tokens by them.
 */
package org.text.syntax.engine.tokenizer;

import java.util.HashMap;
import java.util.Map;

/**
 * A language's highlighting rules, for a language shaped like the Wolfram language (Symja's
 * input): nestable (* comments *), "strings" with backslash escapes, numbers (1.5, 2*^-3, 16^^FF,
 * 1.5`20), names (keywords and constants from a table, names applied to [ or ( as functions,
 * names holding _ as patterns) and operators.
 *
 * <p>A line is tokenized from the context the previous line ended in: 0 outside any span, a
 * positive comment nesting depth inside a comment, or IN_STRING inside a string.
 */
public class Mode {
    /** The context of a line that starts inside a string. */
    static final int IN_STRING = -1;
    /** Characters that form operators. */
    private static final String OPERATOR_CHARS = "+-*/^=:;<>!&|@#%?~.'\\";

    /** The mode's name, such as "mathematica". */
    private final String name;
    /** Token kind of each keyword or constant name. */
    private final Map<String, Byte> keywords = new HashMap<>();

    /**
     * Creates a mode without keywords.
     */
    Mode(String name) {
        this.name = name;
    }

    /**
     * Gives each name the token kind, such as Token.KEYWORD1.
     */
    void addKeywords(byte id, String... names) {
        for (String n : names) {
            keywords.put(n, id);
        }
    }

    /**
     * The mode's name.
     */
    public String getName() {
        return name;
    }

    /**
     * Splits text[start, end), one line without its newline, into tokens.
     *
     * @param text    the whole text
     * @param start   the offset of the line's first character
     * @param end     the offset just past its last character
     * @param context the context the previous line ended in; 0 for the first line
     * @param out     receives the tokens with offsets from start; null to compute only the
     *                context
     * @return the context the line ends in, for the next line
     */
    public int tokenize(CharSequence text, int start, int end, int context, TokenCollector out) {
        int i = start;
        while (i < end) {
            int from = i;
            byte id;
            char c = text.charAt(i);
            if (context > 0 || (context == 0 && c == '(' && next(text, i, end) == '*')) {
                // A comment, or the rest of one begun on an earlier line. "(*" nests.
                if (context <= 0) {
                    context = 1;
                    i += 2;
                }
                while (i < end && context > 0) {
                    if (text.charAt(i) == '(' && next(text, i, end) == '*') {
                        context++;
                        i += 2;
                    } else if (text.charAt(i) == '*' && next(text, i, end) == ')') {
                        context--;
                        i += 2;
                    } else {
                        i++;
                    }
                }
                id = Token.COMMENT1;
            } else if (context == IN_STRING || c == '"') {
                // A string, or the rest of one begun on an earlier line.
                if (context != IN_STRING) {
                    i++;
                }
                context = IN_STRING;
                while (i < end) {
                    char s = text.charAt(i++);
                    if (s == '\\') {
                        i++;
                    } else if (s == '"') {
                        context = 0;
                        break;
                    }
                }
                i = Math.min(i, end);
                id = Token.LITERAL1;
            } else if (isDigit(c) || (c == '.' && isDigit(next(text, i, end)))) {
                i = scanNumber(text, i, end);
                id = Token.DIGIT;
            } else if (Character.isLetter(c) || c == '$' || c == '_') {
                boolean pattern = false;
                while (i < end) {
                    char n = text.charAt(i);
                    if (n == '_') {
                        pattern = true;
                    } else if (!Character.isLetterOrDigit(n) && n != '$' && n != '`') {
                        break;
                    }
                    i++;
                }
                Byte keyword = keywords.get(text.subSequence(from, i).toString());
                if (pattern) {
                    id = Token.KEYWORD3;
                } else if (keyword != null) {
                    id = keyword;
                } else if (appliedAt(text, i, end)) {
                    id = Token.FUNCTION;
                } else {
                    id = Token.NULL;
                }
            } else if (OPERATOR_CHARS.indexOf(c) >= 0) {
                i++;
                id = Token.OPERATOR;
            } else {
                // Brackets, commas, spaces and anything else are plain text.
                i++;
                id = Token.NULL;
            }
            if (out != null) {
                out.addToken(id, from - start, i - from);
            }
        }
        return context;
    }

    /**
     * Scans a number starting at i: digits with an optional point, then an optional base form
     * (base^^digits), precision mark (`digits) and exponent (*^digits).
     *
     * @return the offset just past the number
     */
    private static int scanNumber(CharSequence text, int i, int end) {
        i = skipDigits(text, i, end, false);
        if (i + 1 < end && text.charAt(i) == '^' && text.charAt(i + 1) == '^') {
            i = skipDigits(text, i + 2, end, true);
        }
        if (i < end && text.charAt(i) == '`') {
            i++;
            while (i < end && text.charAt(i) == '`') {
                i++;
            }
            i = skipDigits(text, i, end, false);
        }
        if (i + 1 < end && text.charAt(i) == '*' && text.charAt(i + 1) == '^') {
            int j = i + 2;
            if (j < end && (text.charAt(j) == '-' || text.charAt(j) == '+')) {
                j++;
            }
            if (j < end && isDigit(text.charAt(j))) {
                i = skipDigits(text, j, end, false);
            }
        }
        return i;
    }

    /**
     * Skips digits and at most one point; with letters true, letters count as digits too (for
     * numbers in bases above ten).
     */
    private static int skipDigits(CharSequence text, int i, int end, boolean letters) {
        boolean point = false;
        while (i < end) {
            char c = text.charAt(i);
            if (c == '.' && !point && !(i + 1 < end && text.charAt(i + 1) == '.')) {
                point = true;
            } else if (!isDigit(c) && !(letters && Character.isLetter(c))) {
                break;
            }
            i++;
        }
        return i;
    }

    /**
     * Whether the next character other than spaces is an opening bracket, so the name before
     * is applied to arguments ("f[x]", or "f(x)" in relaxed syntax).
     */
    private static boolean appliedAt(CharSequence text, int i, int end) {
        while (i < end && (text.charAt(i) == ' ' || text.charAt(i) == '\t')) {
            i++;
        }
        return i < end && (text.charAt(i) == '[' || text.charAt(i) == '(');
    }

    /**
     * The character after i, or 0 at the end of the line.
     */
    private static char next(CharSequence text, int i, int end) {
        return i + 1 < end ? text.charAt(i + 1) : 0;
    }

    /**
     * Whether c is an ASCII digit.
     */
    private static boolean isDigit(char c) {
        return c >= '0' && c <= '9';
    }
}
