/*
 * Package-private abstract base that offers three protected fields to subclasses and declares no
 * methods.
 */
package app.converter.currency.model;

import java.security.KeyFactorySpi;

abstract class ConverterConfig {

    protected Double scale;
    protected KeyFactorySpi keyFactory;
    protected Compiler compiler;

}
