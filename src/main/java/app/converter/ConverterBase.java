/*
 * Base type with one protected field and two methods, one private and one protected, each
 * returning null whatever the arguments.
 */
package app.converter;

import java.security.AuthProvider;
import java.time.Clock;

public class ConverterBase {

    protected NumberFormatException numberFormatException;

    private AuthProvider authProvider() {
        return null;
    }

    protected Clock clock(CloneNotSupportedException cloneException, ArithmeticException arithmeticException) {
        return null;
    }

}
