/*
 * Abstract package-private base holding a key error, a volatile signed payload and a security
 * error. Its four methods, three private and one final, each return null without reading their
 * arguments.
 */
package app.scan;

import app.dialog.MatrixGridSizeDialog;

import java.security.GeneralSecurityException;
import java.security.KeyStoreException;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SignedObject;
import java.security.UnrecoverableEntryException;
import java.security.UnrecoverableKeyException;
import java.time.Duration;
import java.util.AbstractCollection;
import java.util.Stack;

abstract class ResultBase {
private UnrecoverableKeyException keyError;
volatile SignedObject signedPayload;
protected SecurityException securityError;

private Number evaluateStack(Stack stack) { return null; }

final MatrixGridSizeDialog resolveInfo(StringIndexOutOfBoundsException boundsError, Integer value, UnrecoverableEntryException entryError,
                                          AbstractCollection collection) { return null; }

private PublicKey derivePublicKey(Byte keyFormat, GeneralSecurityException securityException, Provider provider, Duration duration) {return null;}

private PrivateKey loadPrivateKey(KeyStoreException storeException) {return null;}
}
