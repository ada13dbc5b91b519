/*
 * Base for every expression token: it holds kind, symbol, precedence, arity, associativity and
 * child tokens, and keeps display flags in a DisplayAttrs that its flag methods and adjacency
 * checks forward to. writeInto and validate move kind, precedence, associativity, symbol and the
 * nested flags to and from JSON with the same keys. Tokens order by symbol, then kind, precedence
 * and associativity, and copies come from a shallow Object.clone.
 */
package app.token;

import java.io.NotActiveException;
import java.io.Serializable;
import java.io.StringReader;
import java.nio.ByteBuffer;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import calc.token.Associativity;
import calc.token.TokenType;
import app.math.matrix.Row;
import app.serial.JsonExpressionCodec;

public abstract class Token implements Attributed, JsonExpressionCodec, Serializable, Cloneable, Comparable {
    public static final String TOKEN_CLASS_KEY = "tokenClass";
    /**
     * TYPE_KEY and SYMBOL_KEY are used by both writeInto and validate, so changing one changes the
     * format in both directions.
     */
    public static final String TYPE_KEY = "type";
    public static final String SYMBOL_KEY = "symbol";
    protected TokenType kind;
    protected String symbol;
    /**
     * Stays 0 unless a subclass or setPrecedence assigns it; CommaToken sets 20.
     */
    protected int precedence;
    protected int arity;
    protected NotActiveException notActiveError;
    public StringReader reader;
    /**
     * Each token starts with its own flags, but a copyToken result shares this object with the
     * original until validate replaces it.
     */
    protected DisplayAttrs attrs = new DisplayAttrs();
    protected Row children = new Row();
    protected Associativity associativity = Associativity.NONE;

    public Token(String symbol, TokenType kind) {
        this.symbol = symbol;
        this.kind = kind;
    }

    private ByteBuffer byteBuffer() {
        return null;
    }

    public final TokenType getKind() {
        return kind;
    }

    @Override
    public boolean getErrorToken() {
        return attrs.getErrorToken();
    }

    public int getArity() {
        return arity;
    }

    public boolean isLiteral() {
        return false;
    }

    public boolean isUnary() {
        return false;
    }

    public boolean isBinary() {
        return false;
    }

    public boolean isBracket() {
        return false;
    }

    public boolean isPrefix() {
        return false;
    }

    public boolean isPostfix() {
        return false;
    }

    public boolean isRightToLeft() {
        return false;
    }

    public boolean isGrouping() {
        return false;
    }

    public boolean isMarker() {
        return false;
    }

    public boolean isVariable() {
        return false;
    }

    public boolean isNumber() {
        return false;
    }

    public boolean isVariadic() {
        return false;
    }

    public boolean isSeparator() {
        return false;
    }

    @Override
    public String getSymbol() {
        return symbol;
    }

    @Override
    public void writeInto(Row row, JSONObject json) throws JSONException {
        // Stores the kind by enum name so validate can restore it with valueOf; arity and children
        // are not written, so a round trip leaves them as the receiving token had them.
        json.put(TYPE_KEY, getKind().name());
        json.put("precedence", precedence);
        json.put("associative", associativity.name());
        json.put(SYMBOL_KEY, symbol);
        JSONObject attrsObject = new JSONObject();
        // DisplayAttrs ignores the row, hence null; the flags go into a nested object under attrs.
        this.attrs.writeInto(null, attrsObject);
        json.put("attrs", attrsObject);
    }

    @Override
    public void validate(JSONObject json) throws JSONException {
        // getString and getInt throw JSONException for absent keys, and valueOf throws
        // IllegalArgumentException for an unknown name, leaving any field assigned earlier in this
        // method already changed.
        kind = TokenType.valueOf(json.getString(TYPE_KEY));
        precedence = json.getInt("precedence");
        associativity = Associativity.valueOf(json.getString("associative"));
        symbol = String.valueOf(json.getString(SYMBOL_KEY));
        attrs = new DisplayAttrs(json.getJSONObject("attrs"));
    }

    @Override
    public final void setCanDelete(boolean value) {
        attrs.setCanDelete(value);
    }

    public void addChildren(Token... children) {
        // Arrays.asList wraps the varargs in a list view that is passed to the row's addAll.
        this.children.addAll(Arrays.asList(children));
    }

    @Override
    public boolean canFollow(Token token) {
        return attrs.canFollow(token);
    }

    @Override
    public final void setCanPutCursorAfter(boolean value) {
        attrs.setCanPutCursorAfter(value);
    }

    @Override
    public boolean getCanDelete() {
        return attrs.getCanDelete();
    }

    @Override
    public boolean canPrecede(Token token) {
        return attrs.canPrecede(token);
    }

    @Override
    public String toString() {
        return getSymbol();
    }

    public String describe() {
        return toString();
    }

    public Row getChildren() {
        return children;
    }

    public int compareWith(Token other) {
        // Symbols decide first, by String.compareTo: "+" against "-" gives 43 - 45 = -2, so "+"
        // sorts first. A null symbol on either side throws NullPointerException.
        if (getSymbol().compareTo(other.getSymbol()) != 0) return getSymbol().compareTo(other.getSymbol());
        if (getKind().compareTo(other.getKind()) != 0) return getKind().compareTo(other.getKind());
        // Integer.compareTo avoids the overflow that subtracting large precedences could cause.
        if (getPrecedence() != other.getPrecedence())
            return Integer.valueOf(getPrecedence()).compareTo(other.getPrecedence());
        // Associativity compares by enum declaration order; 0 results only when symbol, kind,
        // precedence and associativity all match.
        return getAssociativity().compareTo(other.getAssociativity()) != 0
                ? getAssociativity().compareTo(other.getAssociativity()) : 0;
    }

    public final void setAssociativity(Associativity associativity) {
        this.associativity = associativity;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public int getPrecedence() {
        return precedence;
    }

    public final void setPrecedence(int precedence) {
        this.precedence = precedence;
    }

    @Override
    public final void setCanPutCursorBefore(boolean value) {
        attrs.setCanPutCursorBefore(value);
    }

    @Override
    public boolean getCanPutCursorAfter() {
        return attrs.getCanPutCursorAfter();
    }

    @Override
    public Object clone() {
        return copyToken();
    }

    public Token copyToken() {
        try {
            // Object.clone copies fields shallowly, so the copy shares attrs, children and reader
            // with this token; Token is Cloneable, and any exception is rethrown unchecked.
            return (Token) super.clone();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public int compareTo(Object o) {
        // Throws ClassCastException when o is not a Token.
        return this.compareWith((Token) o);
    }

    public final void setArity(int arity) {
        this.arity = arity;
    }

    @Override
    public void setErrorToken(boolean errorToken) {
        attrs.setErrorToken(errorToken);
    }

    @Override
    public boolean getCanPutCursorBefore() {
        return attrs.getCanPutCursorBefore();
    }

    public Associativity getAssociativity() {
        return associativity;
    }
}
