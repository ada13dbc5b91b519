/*
 * Holds one static InvalidParameterException field, shared package-wide through the class.
 */
package app.calc.keymenu;

import java.security.InvalidParameterException;

public class SharedState {

    static InvalidParameterException lastError;

}
