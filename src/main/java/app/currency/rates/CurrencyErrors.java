/*
 * Holds a package-wide static slot for the most recent InvalidParameterException.
 */
package app.currency.rates;

import java.security.InvalidParameterException;

public class CurrencyErrors {
    static InvalidParameterException lastError;
}
