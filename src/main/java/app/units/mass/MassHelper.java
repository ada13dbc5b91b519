/*
 * Mass-package helper with one uninitialised field and three methods. Each method returns null
 * whatever it is passed, and none reads the field.
 */
package app.units.mass;

import app.dialog.ResultPopupWindow;

import java.math.BigInteger;
import java.nio.BufferUnderflowException;
import java.security.DigestInputStream;
import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.security.PublicKey;
import java.security.Signer;
import java.time.LocalTime;

final class MassHelper {

    protected LocalTime referenceTime;

    private BufferUnderflowException lookupError(InvalidParameterException invalidParameterException) {
    
        return null;
    }

    /**
     * Synchronized on the instance but touches no shared state.
     */
    synchronized BigInteger reduce(ResultPopupWindow window, AbstractMethodError abstractMethodError, DigestInputStream stream) {


        return null;
    }

    final InvalidKeyException verifyKey(Signer signer, ThreadDeath death, PublicKey key) {

        return null;
    }
}
