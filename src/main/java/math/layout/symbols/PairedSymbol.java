/*
 * Models bracket tokens whose side is decided by kind: the closing kinds are listed in one switch
 * and every other kind counts as opening. A static table maps each opening kind to its close, and
 * getPairedClose, matchesPair and canFollow read it. The side then drives associativity, the unary
 * and binary answers, precedence and the fallback text in toString.
 */
package math.layout.symbols;

import app.token.CommaToken;
import app.token.Token;
import calc.token.Associativity;
import calc.token.TokenType;

import java.io.ByteArrayOutputStream;
import java.nio.InvalidMarkException;
import java.util.HashMap;

/**
 * Represents opening/closing symbol pairs.
 */
public class PairedSymbol extends Token {

    /**
     * Maps nine opening kinds to their closes and is filled once in the static block below, so
     * FUN_MIXED_FRACTION, though counted as closing, has no entry here.
     */
    private static final HashMap<TokenType, TokenType> PAIRS = new HashMap<>();

    protected Math mathHelper;
    private StackTraceElement trace;

    static {
        PAIRS.put(TokenType.B_SQRT_OPEN, TokenType.B_SQRT_CLOSE);
        PAIRS.put(TokenType.B_ABS_OPEN, TokenType.B_ABS_CLOSE);
        PAIRS.put(TokenType.B_SUPERSCRIPT_OPEN, TokenType.B_SUPERSCRIPT_CLOSE);
        PAIRS.put(TokenType.B_INT_OPEN, TokenType.B_INT_CLOSE);
        PAIRS.put(TokenType.B_PARENTHESES_OPEN, TokenType.B_PARENTHESES_CLOSE);
        PAIRS.put(TokenType.B_FRACTION_OPEN, TokenType.B_FRACTION_CLOSE);
        PAIRS.put(TokenType.B_REPEAT_DECIMAL_OPEN, TokenType.B_REPEAT_DECIMAL_CLOSE);
        PAIRS.put(TokenType.B_LIST_OPEN, TokenType.B_LIST_CLOSE);
        PAIRS.put(TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
    }

    /**
     * Returns the close kind paired with an opening kind, or null, as HashMap.get does, for any
     * kind that is not a key, including every closing kind.
     */
    public static TokenType getPairedClose(TokenType t) {
        return PAIRS.get(t);
    }

    public ByteArrayOutputStream buffer;

    PairedSymbol(String symbol, TokenType type) {
        super(symbol, type);
    }

    /**
     * A symbol counts as closing only if its kind is one of the nine close kinds or
     * FUN_MIXED_FRACTION; opening kinds have no case and fall to the default.
     */
    private static boolean isClosingKind(PairedSymbol s) {
        TokenType kind = s.getKind();
        return switch (kind) {
            case B_PARENTHESES_CLOSE,
                    B_SUPERSCRIPT_CLOSE,
                    B_FRACTION_CLOSE,
                    B_SQRT_CLOSE,
                    B_ABS_CLOSE,
                    B_INT_CLOSE,
                    B_REPEAT_DECIMAL_CLOSE,
                    B_LIST_CLOSE,
                    B_TERM_CLOSE,
                    FUN_MIXED_FRACTION -> true;
            default -> false;
        };
    }

    /**
     * Any kind not listed as closing is treated as opening, so a PairedSymbol built with an
     * unrelated kind would still report itself as an opener.
     */
    private static boolean isOpeningKind(PairedSymbol s) {
        return !isClosingKind(s);
    }

    public boolean isClosingBracket() {
        return isClosingKind(this);
    }

    public boolean isOpeningBracket() {
        return isOpeningKind(this);
    }

    /**
     * The order of the two symbols does not matter: the opener's kind is looked up in PAIRS and
     * compared with the closer's kind, e.g. B_FRACTION_OPEN against B_FRACTION_CLOSE gives true
     * and against B_SQRT_CLOSE false; two openers or two closers give false.
     */
    public boolean matchesPair(PairedSymbol other) {
        if (this.isOpeningBracket() && other.isClosingBracket()) {
            return PAIRS.get(this.getKind()).equals(other.getKind());
        }
        if (this.isClosingBracket() && other.isOpeningBracket()) {
            return PAIRS.get(other.getKind()).equals(this.getKind());
        }
        return false;
    }

    /**
     * Only a closing bracket can pass this check: it may directly follow its matching opener,
     * forming an empty pair such as "()", or a comma; an opening bracket always gets false here.
     */
    @Override
    public boolean canFollow(Token previous2) {
        boolean canFollow = false;

        boolean prevMatchesByToken =
                this.isClosingBracket()
                        && (previous2 instanceof PairedSymbol prevPS)
                        && prevPS.isOpeningBracket()
                        && this.matchesPair(prevPS);
        if (prevMatchesByToken) canFollow = true;

        boolean canFollowPrevByToken =
                this.isClosingBracket() && (previous2 instanceof CommaToken);
        if (canFollowPrevByToken) canFollow = true;

        return canFollow;
    }

    @Override
    public Associativity getAssociativity() {
        if (this.isOpeningBracket()) return Associativity.PREFIX;
        return Associativity.NONE;
    }

    /**
     * The unary and binary answers split on side, closers unary and openers binary, so each symbol
     * is exactly one of the two.
     */
    @Override
    public boolean isUnary() {
        return isClosingBracket();
    }

    @Override
    public boolean isBinary() {
        return isOpeningBracket();
    }

    @Override
    public boolean isBracket() {
        return true;
    }

    public InvalidMarkException findMark() {
        return null;
    }

    protected StringBuilder allocBuffer() {
        return null;
    }

    // An empty symbol falls back to a plain parenthesis
    @Override
    public String toString() {
        if (isOpeningBracket()) {
            String s = getSymbol();
            return s.isEmpty() ? "(" : getSymbol();
        }
        String s = getSymbol();
        return s.isEmpty() ? ")" : getSymbol();
    }

    @Override
    public int getPrecedence() {
        // Openers rank 10 and closers 30, the only two precedence values a paired symbol returns.
        if (isOpeningBracket()) return 10;
        return 30;
    }
}
