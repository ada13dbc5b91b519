/*
 * Stand-in for the token handler of the editor's syntax engine (package
 * org.text.syntax.engine.tokenizer, a renamed copy of jEdit's syntax engine used by the 920 Text
 * Editor code), which no registry serves. This is a stand-in.
 */
package org.text.syntax.engine.tokenizer;

/**
 * Collects the tokens of one line into a chain. Adjacent tokens of the same kind are merged, and
 * the chain always ends with an END token, so an empty line gives just the END token.
 */
public class TokenCollector {
    /** The token that ends the chain; it follows the last added token. */
    private final Token end = new Token(Token.END, 0, 0);
    /** The first added token, or null while none has been added. */
    private Token first;
    /** The last added token, or null while none has been added. */
    private Token last;

    /**
     * Creates an empty collector.
     */
    public TokenCollector() {
    }

    /**
     * The first token of the line; follow next until the token whose id is END.
     */
    public Token getFirstToken() {
        return first == null ? end : first;
    }

    /**
     * Appends a token; empty tokens are ignored and a token of the same kind directly after the
     * previous one extends it.
     *
     * @param id     the token kind
     * @param offset the offset of its first character from the line start
     * @param length its number of characters
     */
    void addToken(byte id, int offset, int length) {
        if (length <= 0) {
            return;
        }
        if (last != null && last.id == id && last.offset + last.length == offset) {
            last.length += length;
        } else {
            Token token = new Token(id, offset, length);
            token.next = end;
            if (last == null) {
                first = token;
            } else {
                last.next = token;
            }
            last = token;
        }
        end.offset = offset + length;
    }
}
