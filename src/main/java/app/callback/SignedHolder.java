/*
 * Abstract holder for a signer and a closeable, with no methods.
 */
package app.callback;

import java.security.Signer;

abstract class SignedHolder {
    transient Signer contextSnapshot;
    public AutoCloseable markerManager;
}
