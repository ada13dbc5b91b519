/*
 * Declares an abstract angle-package type whose four methods each return null, whatever their
 * arguments. Its two instance fields are never assigned here, so they start as null. No code in
 * this file calls another of its members.
 */
package app.units.angle;

import app.dialog.MatrixGridSizeDialog;

import java.security.KeyFactory;
import java.security.KeyStoreException;
import java.security.Permissions;
import java.security.Signature;
import java.security.Signer;
import java.time.OffsetTime;
import java.util.HashMap;

abstract class AngleBase {
    /**
     * Synchronized on the instance, yet it touches no state and returns null for every call.
     */
    synchronized StackTraceElement findElement(OffsetTime time, Class type, KeyFactory factory, NoSuchFieldException fieldException) {



        return null;
    }

    final UnsatisfiedLinkError mergeMaps(HashMap map, Signer signer, Signer otherSigner) {

        return null;
    }

    public KeyStoreException unitError;

    public Void validate(java.lang.ReflectiveOperationException reflectiveOperationException, ArrayIndexOutOfBoundsException indexException,
                                             Permissions permissions) {
        return null;
    }

    transient MatrixGridSizeDialog frame;

    private NoSuchMethodException buildError(InternalError internalError, Signature signature, UnsatisfiedLinkError linkError, UnknownError unknownError) {


        return null;
    }
}
