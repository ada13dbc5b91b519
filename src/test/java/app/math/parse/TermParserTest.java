package app.math.parse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.math.matrix.Row;
import app.math.token.TokenFactory;
import calc.token.TokenType;
import math.layout.symbols.SymbolFactory;

import org.junit.Test;

/**
 * Reads bracket groups out of token rows.
 */
public class TermParserTest {

    @Test
    public void groupEndsAtTheMatchingCloseAndSkipsNestedGroups() {
        Row row = new Row(
                TokenFactory.one(),
                SymbolFactory.createTermOpenHidden(),
                SymbolFactory.createTermOpenHidden(), TokenFactory.two(), SymbolFactory.createTermCloseHidden(),
                TokenFactory.three(),
                SymbolFactory.createTermCloseHidden(),
                TokenFactory.four());

        Row group = TermParser.extractGroup(row, 1, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);

        assertEquals(6, group.size());
        assertSame(row.get(1), group.get(0));
        assertSame(row.get(6), group.get(5));
    }

    @Test
    public void unclosedGroupRunsToTheEndAndAWrongStartGivesNothing() {
        Row row = new Row(SymbolFactory.createTermOpenHidden(), TokenFactory.one(), TokenFactory.two());

        assertEquals(3, TermParser.extractGroup(row, 0, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE).size());
        assertEquals(0, TermParser.extractGroup(row, 1, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE).size());
    }
}
