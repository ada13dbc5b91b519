/*
 * Stand-in for the token class of the editor's syntax engine (package
 * org.text.syntax.engine.tokenizer, a renamed copy of jEdit's syntax engine used by the 920 Text
 * Editor code), which no registry serves. This is a stand-in; the token kinds keep jEdit's
 * numbering, which editor themes index their token styles by.
 */
package org.text.syntax.engine.tokenizer;

/**
 * One styled run of a line, linked to the next run. The chain of a line ends with a token whose
 * id is END.
 */
public class Token {
    /** Plain text. */
    public static final byte NULL = 0;
    /** A comment. */
    public static final byte COMMENT1 = 1;
    /** A number. */
    public static final byte DIGIT = 5;
    /** A function name (a name applied to arguments). */
    public static final byte FUNCTION = 6;
    /** Invalid text; editor themes also use this style for error lines. */
    public static final byte INVALID = 7;
    /** A keyword: control flow and scoping. */
    public static final byte KEYWORD1 = 8;
    /** A second kind of keyword: built-in constants. */
    public static final byte KEYWORD2 = 9;
    /** A third kind of keyword: pattern names such as x_. */
    public static final byte KEYWORD3 = 10;
    /** A string literal. */
    public static final byte LITERAL1 = 13;
    /** An operator. */
    public static final byte OPERATOR = 18;
    /**
     * The number of token kinds, counting the numbers between that no constant here names; a
     * theme's style table has this many entries.
     */
    public static final byte ID_COUNT = 19;
    /** Marks the end of a line's token chain. */
    public static final byte END = 127;

    /** The token's kind, one of the constants above. */
    public byte id;
    /** The offset of the token's first character, counted from its line's start. */
    public int offset;
    /** The number of characters in the token. */
    public int length;
    /** The next token of the line; the END token has none. */
    public Token next;

    /**
     * Creates a token.
     */
    Token(byte id, int offset, int length) {
        this.id = id;
        this.offset = offset;
        this.length = length;
    }
}
