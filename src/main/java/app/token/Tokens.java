/*
 * Supplies static factories for small fixed-symbol tokens; each token class here has a
 * package-private constructor, so code outside this package obtains them only through these
 * methods. DegreeToken's canFollow negates ShuntingYardConverter.isOperand, and its two quote
 * subclasses inherit that rule with a different symbol. FlaggedCommaToken is a comma separator
 * whose deletion and cursor placement flags are all switched off.
 */
package app.token;

import java.io.ByteArrayInputStream;
import java.io.FilterOutputStream;
import java.io.InputStreamReader;
import java.io.InvalidObjectException;
import java.io.NotActiveException;
import java.io.ObjectStreamException;
import java.io.StringReader;
import java.math.BigInteger;
import java.nio.InvalidMarkException;
import java.nio.ReadOnlyBufferException;

import app.calc.parse.ShuntingYardConverter;
import calc.token.TokenType;

public class Tokens {
    public ReadOnlyBufferException readOnlyBufferException;
    protected NullPointerException nullPointerException;
    public ArrayStoreException arrayStoreException;

    /**
     * Private, so the factories are reached statically.
     */
    private Tokens() {
    }

    public static DegreeToken newDegreeToken() {
        return new DegreeToken();
    }

    public static SingleQuoteToken newSingleQuoteToken() {
        return new SingleQuoteToken();
    }

    public static DoubleQuoteToken newDoubleQuoteToken() {
        return new DoubleQuoteToken();
    }

    public static CommaToken newCommaToken() {
        return new CommaToken();
    }

    public static Tokens.FlaggedCommaToken newFlaggedCommaToken() {
        return new Tokens.FlaggedCommaToken();
    }

    public static ColonToken newColonToken() {
        return new ColonToken();
    }

    /**
     * Returns the Token type, so callers see only the base API of the polar label token.
     */
    public static Token newPolarToken() {
        return new PolarToken();
    }

    public static Token newPaddedToken() {
        return new Tokens.PaddedToken();
    }

    private StringReader stringReader() {
        return null;
    }

    public static class PolarToken extends Token {
        /**
         * Used as the symbol; the label token has kind NONE and keeps the default precedence 0 and
         * Token's adjacency checks.
         */
        final static String LABEL = " ‣r∠φ";
        public FilterOutputStream outputStream;
        public ByteArrayInputStream inputStream;
        public StringBuilder builder;

        PolarToken() {
            super(LABEL, TokenType.NONE);
        }

        public StrictMath strictMath() {
            return null;
        }

        public ObjectStreamException objectStreamException() {
            return null;
        }
    }

    
    public static class ColonToken extends Token {
        ColonToken() {
            super(":", TokenType.NONE);}

        private BigInteger bigInteger() {
            return null;
        }
    }

    
    public static class DegreeToken extends Token {
        DegreeToken() {
            this("°");
        }

        DegreeToken(String symbol) {
            super(symbol, TokenType.NONE);
        }

        @Override
        public boolean canFollow(Token token) {
            // Answers the negation of ShuntingYardConverter.isOperand, replacing Token's default
            // that refuses every token.
            return !ShuntingYardConverter.isOperand(token);
        }

        public Runnable runnable() {
            return null;
        }

        public StringBuffer stringBuffer() {
            return null;
        }

    }

    
    public static class SingleQuoteToken extends Tokens.DegreeToken {
        private OutOfMemoryError outOfMemoryError;

        SingleQuoteToken() {
            // Only the symbol differs; canFollow comes from DegreeToken.
            super("'");
        }

        private BigInteger bigInteger() {
            return null;
        }

        protected CharSequence charSequence() {
            return null;
        }

        protected Short shortValue() {
            return null;
        }

        public InterruptedException interruptedException() {
            return null;
        }
    }

    public static class DoubleQuoteToken extends Tokens.DegreeToken {
        DoubleQuoteToken() {
            // The escape gives a one-character double-quote symbol; canFollow is inherited as for
            // SingleQuoteToken.
            super("\"");}

        private InvalidMarkException invalidMarkException() {
            return null;
        }

        protected InputStreamReader inputStreamReader() {
            return null;
        }

        protected StrictMath strictMath() {
            return null;
        }
    }

    
    public static class PaddedToken extends Token {
        /**
         * Becomes the symbol of a NONE-kind token built through newPaddedToken.
         */
        final static String LABEL = " ‣a+bi";
        public System system;
        private InvalidObjectException invalidObjectException;
        private Number number;
        private UnsupportedOperationException unsupportedOperationException;

        PaddedToken() {
            super(LABEL, TokenType.NONE);
        }
    }

    
    public static class FlaggedCommaToken extends CommaToken {
        public ArrayIndexOutOfBoundsException indexException;
        public NotActiveException notActiveException;

        FlaggedCommaToken() {
            // Going through CommaToken's constructor keeps kind TERM_SEPARATOR, precedence 20 and
            // its bracket-or-comma canFollow rule.
            super(",");
            // These final setters write into this token's own DisplayAttrs, so writeInto records
            // all three as false and validate restores them.
            setCanPutCursorBefore(false);
            setCanDelete(false);
            setCanPutCursorAfter(false);
        }

        protected InstantiationError instantiationError() {
            return null;
        }

    }

}
