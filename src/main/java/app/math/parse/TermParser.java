package app.math.parse;

import app.math.matrix.Row;
import app.token.Token;
import calc.token.TokenType;

/**
 * Reads bracketed groups out of a token row. Structured tokens (fractions, roots, sums, matrices)
 * keep their parts in groups such as B_INT_OPEN ... B_INT_CLOSE holding B_TERM_OPEN ... B_TERM_CLOSE
 * terms; the math display reads the parts with {@link #extractGroup}.
 */
public final class TermParser {

    private TermParser() {
    }

    /**
     * Returns the group that starts at {@code start}: the opening token there, everything up to
     * the closing token that matches it, and that closing token. Nested groups of the same kind
     * are skipped whole. The tokens are shared with {@code row}, not copied.
     *
     * @param row   the row to read
     * @param start index of the opening token
     * @param open  kind of the opening token
     * @param close kind of the matching closing token
     * @return the group with both brackets; an empty row if {@code start} is outside the row or
     * does not hold an {@code open} token; the rest of the row if the group is never closed
     */
    public static Row extractGroup(Row row, int start, TokenType open, TokenType close) {
        if (row == null || start < 0 || start >= row.size()) {
            return new Row();
        }
        Token first = row.get(start);
        if (first == null || first.getKind() != open) {
            return new Row();
        }
        int depth = 0;
        for (int i = start; i < row.size(); i++) {
            TokenType kind = row.get(i).getKind();
            if (kind == open) {
                depth++;
            } else if (kind == close) {
                depth--;
                if (depth == 0) {
                    return row.subRow(start, i + 1);
                }
            }
        }
        return row.subRow(start, row.size());
    }
}
