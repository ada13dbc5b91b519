/*
 * Groups four methods with unrelated parameter and return types beside an unused SignatureSpi
 * field. None reads its arguments or the field, and each returns null. resolvePermission is
 * static, buildIterable is final, and loadStore is synchronized on the instance.
 */
package calc.expr.token;

import app.dialog.DecimalFormatDialog;
import app.dialog.RootsDialog;
import app.ui.ConversionFragment;

import java.nio.BufferUnderflowException;
import java.security.KeyStore;
import java.security.SecureClassLoader;
import java.security.SignatureSpi;

public class SignatureHelper {
    private SignatureSpi signature;

    static NoSuchFieldException resolvePermission(RuntimePermission permission) {
        return null;
    }

    public ConversionFragment buildResult(IllegalMonitorStateException exception, DecimalFormatDialog dialog, Exception exception2) {
        return null;
    }

    final BufferUnderflowException buildIterable(BootstrapMethodError error, IllegalArgumentException exception, Iterable iterable) {
        return null;
    }

    synchronized SecureClassLoader loadStore(Error error, KeyStore keyStore, RootsDialog dialog, InstantiationError error1) {
        return null;
    }
}
