package app.engine.parser.layout.view;

import app.calc.parser.ItemBuilder;
import app.calc.parser.NodeFactory;
import app.math.layout.view.LayoutElement;
import app.math.layout.view.LayoutBox;
import app.math.layout.view.SymbolBox;
import app.math.matrix.Row;
import app.math.parse.TermParser;
import app.render.style.SymbolMetrics;
import app.token.StringToken;
import app.token.Token;
import calc.token.TokenType;
import math.layout.symbols.PairedSymbol;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the parts of a structured token out of a row for the views of this package. A structured
 * token is a head token followed by a bracket group, and the group holds its parts as terms
 * (B_TERM_OPEN ... B_TERM_CLOSE) with one separator token between them.
 */
final class GroupReader {

    private GroupReader() {
    }

    /**
     * Returns the bracket group that starts right after the head at {@code index}, brackets
     * included, or null when the next token does not open a group.
     */
    static Row groupAfter(Row row, int index) {
        if (index + 1 >= row.size()) {
            return null;
        }
        TokenType open = row.get(index + 1).getKind();
        TokenType close = PairedSymbol.getPairedClose(open);
        if (close == null) {
            return null;
        }
        return TermParser.extractGroup(row, index + 1, open, close);
    }

    /**
     * Returns the tokens between the group's brackets. An unclosed group keeps everything after
     * its opening token.
     */
    static Row interior(Row group) {
        if (group.size() < 2) {
            return new Row();
        }
        TokenType close = PairedSymbol.getPairedClose(group.get(0).getKind());
        boolean closed = group.get(group.size() - 1).getKind() == close;
        return group.subRow(1, closed ? group.size() - 1 : group.size());
    }

    /**
     * Returns the terms of the group, each with its term brackets. Tokens between terms, such as
     * separators, are skipped. A group without terms gives its interior as its only term.
     */
    static List<Row> terms(Row group) {
        List<Row> terms = new ArrayList<>();
        Row inside = interior(group);
        int i = 0;
        while (i < inside.size()) {
            if (inside.get(i).getKind() == TokenType.B_TERM_OPEN) {
                Row term = TermParser.extractGroup(inside, i, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
                terms.add(term);
                i += term.size();
            } else {
                i++;
            }
        }
        if (terms.isEmpty()) {
            terms.add(inside);
        }
        return terms;
    }

    /**
     * Returns term {@code index}, or an empty row when the group has fewer terms.
     */
    static Row term(List<Row> terms, int index) {
        return index < terms.size() ? terms.get(index) : new Row();
    }

    /**
     * Returns the last token of the group when it is the group's closing token, else null.
     */
    static Token closing(Row group) {
        if (group.size() < 2) {
            return null;
        }
        Token last = group.get(group.size() - 1);
        TokenType close = PairedSymbol.getPairedClose(group.get(0).getKind());
        return last.getKind() == close ? last : null;
    }

    /**
     * Box of the group's closing token, or null for an unclosed group.
     */
    static LayoutElement closeBox(SymbolMetrics metrics, Row group) {
        Token close = closing(group);
        return close == null ? null : NodeFactory.createNode(metrics, close);
    }

    /**
     * Builds "d" followed by the variable term, or "dx" when there is no variable term.
     */
    static LayoutElement differential(SymbolMetrics metrics, Row variable) {
        if (variable == null) {
            return new SymbolBox(metrics, new StringToken("dx"));
        }
        ArrayList<LayoutElement> items = ItemBuilder.buildItems(metrics, variable);
        items.add(0, new SymbolBox(metrics, new StringToken("d")));
        return new LayoutBox(metrics, items);
    }

    /**
     * Builds a horizontal box of the row's items.
     */
    static LayoutBox box(SymbolMetrics metrics, Row row) {
        return new LayoutBox(metrics, ItemBuilder.buildItems(metrics, row));
    }

    /**
     * Returns an invisible, zero-width box for a token that the view draws in its own way, so the
     * token still has a place the cursor can stand at.
     */
    static SymbolBox anchor(SymbolMetrics metrics, Token token) {
        SymbolBox box = new SymbolBox(metrics, token);
        box.setText("");
        return box;
    }
}
