/*
 * Abstract package-private class holding three fields and two methods that return null whatever
 * they are given. The permission field is volatile, so a write on one thread is seen by reads on
 * others, and buildKeyFactory locks on the instance.
 */
package app.calc.solver;

import java.math.BigInteger;
import java.nio.BufferUnderflowException;
import java.nio.InvalidMarkException;
import java.security.BasicPermission;
import java.security.Guard;
import java.security.KeyFactorySpi;
import java.security.KeyStoreSpi;
import java.security.SecureClassLoader;
import java.util.HashMap;

@SuppressWarnings("ALL")
abstract class SecurityStateHolder {
    volatile BasicPermission permission;
    public StackTraceElement trace;
    public BufferUnderflowException underflow;

    protected SecurityException resolveFailure(SecureClassLoader loader, HashMap map, InvalidMarkException markException, Guard guard) {
        return null;
    }

    synchronized KeyFactorySpi buildKeyFactory(KeyStoreSpi spi, VerifyError verifyError, BigInteger integer, AbstractMethodError methodError) {
        return null;
    }

}
