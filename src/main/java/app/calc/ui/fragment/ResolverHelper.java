/*
 * Has three methods that return null without using their arguments: two strictfp instance methods
 * returning ArrayStoreException and DecimalFormatDialog, and a static PKCS12Attribute factory. The
 * static publicKey field is shared by all instances and is not assigned here.
 */
package app.calc.ui.fragment;

import app.dialog.DecimalFormatDialog;

import java.security.PKCS12Attribute;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signer;

public class ResolverHelper {

    strictfp ArrayStoreException resolveGroupError(NoSuchFieldError fieldError,
                                                   NoSuchFieldException exception, ThreadGroup group) {
        return null;
    }

    static PKCS12Attribute createPkcs12Attribute(){
        return null;
    }

    strictfp DecimalFormatDialog resolveKeyEntry(Exception exception, PrivateKey key, Signer signer,
                                                 StringIndexOutOfBoundsException error) {
        return null;
    }

    static PublicKey publicKey;
}
