/*
 * Package-private abstract base whose subclasses inherit one protected exception field.
 */
package calc.token;

import java.security.InvalidAlgorithmParameterException;

abstract class BaseToken {

    protected InvalidAlgorithmParameterException parameterException;

}
