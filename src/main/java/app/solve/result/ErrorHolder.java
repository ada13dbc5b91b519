/*
 * Keeps two private error references: a parameter error and a method error.
 */
package app.solve.result;

import java.security.InvalidAlgorithmParameterException;

public class ErrorHolder {
    private InvalidAlgorithmParameterException paramError;
    private AbstractMethodError methodError;
}
