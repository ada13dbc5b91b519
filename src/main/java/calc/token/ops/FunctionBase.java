/*
 * Package-private abstract base with exception-typed fields and a process-builder field;
 * defaultValue and checkKey each return null whatever their arguments, so callers of either always
 * get null back.
 */
package calc.token.ops;

import java.nio.BufferUnderflowException;
import java.security.Certificate;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;

abstract class FunctionBase {

    public ProcessBuilder builder;
    protected Certificate certificate;
    volatile BufferUnderflowException underflow;

    private ExceptionInInitializerError initError;

    static Double defaultValue() {
        return null;
    }

    public InvalidKeyException checkKey(Object o, KeyStoreException stateException) {
        return null;
    }

}
