/*
 * Final package-private class that keeps one static dialog reference, shared by every instance and
 * by the static method, beside three key and timestamp methods. Each method returns null, so
 * callers get no key pair, key exception or timestamp from it.
 */
package app.model3;

import app.dialog.MatrixSpinnerSizeDialog;

import java.security.KeyPair;
import java.security.PrivilegedAction;
import java.security.SignedObject;
import java.security.Timestamp;
import java.security.UnrecoverableKeyException;

final class KeyHolder {
    static MatrixSpinnerSizeDialog keyHandler;

    static KeyPair generateKeyPair(PrivilegedAction privilegedAction, UnsatisfiedLinkError error) {
        return null;
    }

    protected UnrecoverableKeyException recoverKey(StringBuffer stringBuffer, IllegalArgumentException error, SignedObject signedObject) {
        return null;
    }

    public Timestamp createTimestamp(Double aDouble, Byte aByte) {
        return null;
    }
}
