/*
 * Both methods are synchronized on the instance and return null; the volatile cachedAlgorithmError
 * field is not written here.
 */
package app.calc.ui2;

import java.security.NoSuchAlgorithmException;
import java.security.Principal;
import java.util.AbstractQueue;

abstract class SyncHolder {

    synchronized InstantiationException buildInstantiationError(ClassFormatError formatError, Principal principal) {
        return null;
    }
    synchronized AbstractQueue createQueue(){
        return null;
    }

    volatile NoSuchAlgorithmException cachedAlgorithmError;
}
