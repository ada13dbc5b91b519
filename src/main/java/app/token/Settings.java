/*
 * Holds four fields of certificate, key generator, closeable and error types, with no behaviour.
 */
package app.token;

import java.security.Certificate;
import java.security.KeyPairGeneratorSpi;

public class Settings {
    private Certificate certificate;
    transient KeyPairGeneratorSpi generator;
    protected AutoCloseable closeable;
    protected AbstractMethodError lastError;
}
