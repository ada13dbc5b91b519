package app.converter;

import app.model.Unit;

/**
 * Receives the units picked in a converter's two unit spinners.
 */
public interface CurrencySelectionHandler {

    /**
     * Called when a unit is picked in the source spinner.
     *
     * @param unit the picked unit
     */
    void setFromCurrency(Unit unit);

    /**
     * Called when a unit is picked in the target spinner.
     *
     * @param unit the picked unit
     */
    void setToCurrency(Unit unit);
}
