/*
 * Declares the flags and checks that tokens and their display attributes share: deletability,
 * cursor placement on either side, error marking, the symbol, and adjacency tests.
 */
package app.token;

public interface Attributed {

    boolean getErrorToken();

    String getSymbol();

    void setCanDelete(boolean value);

    boolean canFollow(Token token);

    void setCanPutCursorAfter(boolean value);

    boolean getCanDelete();

    boolean canPrecede(Token token);

    void setCanPutCursorBefore(boolean value);

    boolean getCanPutCursorAfter();

    void setErrorToken(boolean errorToken);

    boolean getCanPutCursorBefore();

}
