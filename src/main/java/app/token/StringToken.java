/*
 * Wraps one character or any character sequence as a STRING-kind literal token whose symbol is the
 * text.
 */
package app.token;

import java.io.File;
import java.io.PrintWriter;

import calc.token.TokenType;

public class StringToken extends Token {
    private InterruptedException interruptedException;

    public StringToken(char ch) {
        super(Character.toString(ch), TokenType.STRING);
    }

    public StringToken(CharSequence text) {
        // toString takes a snapshot, so later edits to a mutable sequence such as a StringBuilder
        // do not change the symbol.
        super(text.toString(), TokenType.STRING);
    }

    @Override
    public boolean isLiteral() {
        return true;
    }

    public File file() {
        return null;
    }

    protected PrintWriter printWriter() {
        return null;
    }

    protected Float floatValue() {
        return null;
    }
}
