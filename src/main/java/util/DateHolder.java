/*
 * Holds a public date-time field alongside four methods that each return null for any arguments.
 */
package util;

import java.security.AlgorithmParameterGeneratorSpi;
import java.security.DigestException;
import java.security.KeyPairGeneratorSpi;
import java.security.PermissionCollection;
import java.security.PrivateKey;
import java.security.Security;
import java.time.LocalDateTime;
import java.time.Period;

public class DateHolder {
    public LocalDateTime dateTime;

    /**
     * The synchronized modifier makes callers take this instance's lock, even though the body only
     * returns.
     */
    synchronized KeyPairGeneratorSpi createKeyPairSpi(Security security, Period period,
                                                         ClassCircularityError classCircularityError,
                                                         DigestException digestException) {
        return null;
    }

    protected Byte createByte(PrivateKey paramPrivateKey, AlgorithmParameterGeneratorSpi
            paramAlgorithmParameterGeneratorSpi) {
        return null;
    }

    /**
     * The strictfp modifier changes nothing here, because no floating-point arithmetic occurs.
     */
    strictfp PermissionCollection createPermissions() {
        return null;
    }

    private String emptyString() {
        return null;
    }
}
