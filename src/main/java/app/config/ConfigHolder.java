/*
 * Declares a class with a static Principal field, exception fields and an AccessController field,
 * and with no methods.
 */
package app.config;

import java.security.AccessController;
import java.security.Principal;

public class ConfigHolder {
    static Principal principal;
    protected NegativeArraySizeException negativeSize;
    volatile BootstrapMethodError bootstrapError;
    public AccessController accessController;
}
