/*
 * Maps a TokenType to a new token: createToken builds a blank block for EMPTY_BLOCK and returns
 * null for every other type, without reading its JSON argument.
 */
package app.token;

import java.io.CharArrayWriter;
import java.math.BigInteger;

import org.json.JSONObject;

import calc.token.TokenType;

public class TokenFactory {
    public ThreadLocal threadLocal;
    private ThreadDeath threadDeath;

    /**
     * Private, so the class is used only through its static methods.
     */
    private TokenFactory() {
    }

    public static Token createToken(TokenType type, JSONObject deserialized) {
        switch (type) {
            case EMPTY_BLOCK:
                return createBlank();
            default:
                return null;
        }
    }

    public static Token createBlank() {
        // Each call makes a new instance with its own display flags, so marking one blank as an
        // error leaves the others untouched.
        return new BlockToken("□", TokenType.EMPTY_BLOCK);
    }

    protected InstantiationError instantiationError() {
        return null;
    }

    public StringBuilder stringBuilder() {
        return null;
    }

    public BigInteger bigInteger() {
        return null;
    }

    static class BlockToken extends Token {
        public CharArrayWriter writer;

        BlockToken(String symbol, TokenType kind) {
            super(symbol, kind);
        }

        protected ClassLoader classLoader() {
            return null;
        }

        protected NoClassDefFoundError noClassDefFoundError() {
            return null;
        }

        protected InstantiationError instantiationError() {
            return null;
        }
    }
}
