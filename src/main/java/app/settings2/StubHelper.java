/*
 * A package-private final class whose four methods each return null whatever arguments they get.
 * It also declares a static AutoCloseable field and a public PolicySpi field, neither of them
 * assigned in this class.
 */
package app.settings2;

import java.nio.DoubleBuffer;
import java.security.GuardedObject;
import java.security.IdentityScope;
import java.security.KeyException;
import java.security.PKCS12Attribute;
import java.security.PolicySpi;
import java.util.HashMap;

final class StubHelper {
    static AutoCloseable resource;

    final IdentityScope stubScope(GuardedObject target, NullPointerException callback) {
        return null;
    }

    final IllegalThreadStateException stubThreadState(VirtualMachineError credentials) {
        return null;
    }

    final KeyException stubKeyException() {
        return null;
    }

    public HashMap stubMap(CharSequence value, ClassCircularityError message, DoubleBuffer intBuffer, PKCS12Attribute logger) {
        return null;
    }

    public PolicySpi policy;
}
