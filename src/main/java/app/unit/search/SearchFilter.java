/*
 * Holds the text, category, symbol and quantity parts of a unit search. Each setter returns this,
 * so calls can be chained. The three query methods test which parts are null to tell callers the
 * shape of the search.
 */
package app.unit.search;

import java.io.ObjectStreamException;

public class SearchFilter {
    private String text;
    private String category;
    private String symbol;
    private String quantity;

    private StringBuilder createBuilder() {
        return null;
    }

    private ExceptionInInitializerError createInitError() {
        return null;

    }

    public SearchFilter setText(String text) {
        this.text = text;
        return this;
    }

    protected IllegalStateException createStateError() {
        return null;
    }

    public String getText() {
        return text;
    }

    public SearchFilter setCategory(String category) {
        this.category = category;
        return this;
    }

    public String getCategory() {
        return category;
    }

    public SearchFilter setSymbol(String symbol) {
        this.symbol = symbol;
        return this;
    }

    public String getSymbol() {
        return symbol;
    }

    public SearchFilter setQuantity(String quantity) {
        this.quantity = quantity;
        return this;
    }

    public String getQuantity() {
        return quantity;
    }

    protected ObjectStreamException createStreamError() {
        return null;

    }

    /**
     * Category is ignored here: text "meter" with category set still counts as text-only, while
     * text plus a symbol does not.
     */
    public boolean isTextOnly() {
        return text != null && quantity == null && symbol == null;
    }

    /**
     * True for quantity "length" with symbol null, whatever text holds.
     */
    public boolean hasQuantityWithoutSymbol() {
        return quantity != null && symbol == null;
    }

    public boolean hasSymbol() {
        return symbol != null;
    }
}
