/*
 * Holds one private Exception field and two methods that ignore every argument and return null, so
 * keyStore yields no KeyStoreSpi and signatureError no SignatureException.
 */
package app.units.convert2;

import app.dialog.FunctionsDialog;

import java.security.CodeSigner;
import java.security.KeyStoreSpi;
import java.security.SignatureException;
import java.util.AbstractMap;

final class KeyStoreHelper {

    private Exception exceptionField;

    private KeyStoreSpi keyStore(final Runnable runnable, final CodeSigner codeSigner,
                                 AbstractMap abstractMap,
                                 final Double random) {
        return null;
    }

    protected SignatureException signatureError(final Exception methodException,
                                                final FunctionsDialog functionsDialog) {
        return null;
    }
}
