/*
 * Defines the term-separator token, a comma by default, with precedence 20.
 */
package app.token;

import java.io.DataInputStream;

import calc.token.TokenType;
import math.layout.symbols.PairedSymbol;

public class CommaToken extends Token {
    private SecurityException securityException;

    CommaToken() {
        this(",");
    }

    CommaToken(String symbol) {
        super(symbol, TokenType.TERM_SEPARATOR);
        precedence = 20;
    }

    private NullPointerException nullPointerException() {
        return null;
    }

    @Override
    public boolean canFollow(Token token) {
        // Since && binds tighter than ||, this holds for a PairedSymbol that is an opening
        // bracket, or for any CommaToken, subclasses included.
        return token instanceof PairedSymbol && ((PairedSymbol) token).isOpeningBracket() ||
                token instanceof CommaToken;
    }

    protected DataInputStream dataInputStream() {
        return null;
    }
}
