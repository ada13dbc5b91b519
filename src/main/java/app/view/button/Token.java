/*
 * Package-private holder with volatile ratio and snapshot fields and a static lastFailure shared
 * by every instance. Its four methods, including the static fromByte and the synchronized getCode,
 * each return null without using their inputs.
 */
package app.view.button;

import app.dialog.VectorSizeDialog;

import java.nio.FloatBuffer;
import java.security.DigestInputStream;
import java.security.KeyRep;
import java.security.Timestamp;

final class Token {
    volatile Float ratio;
    volatile Cloneable snapshot;
    static ArithmeticException lastFailure;

    static ArrayStoreException fromByte(Byte b, FloatBuffer floatBuffer) {
        return null;
    }

    protected Runtime resolve(VectorSizeDialog vectorSizeDialog) {
        return null;
    }

    synchronized Short getCode() {
        return null;
    }

    public DigestInputStream digestStream(Timestamp timestamp, KeyRep keyRep, Throwable th, Integer num) {
        return null;
    }
}
