/*
 * Holds one transient error field, skipped by Java serialization, and three methods that return
 * null without reading their arguments.
 */
package chemistry.ui;

import java.security.Certificate;
import java.security.KeyPairGeneratorSpi;
import java.security.NoSuchAlgorithmException;
import java.security.PolicySpi;
import java.time.ZoneId;
import java.util.HashMap;

public class ElementHelper {
    transient UnsupportedClassVersionError versionError;

    private KeyPairGeneratorSpi createGenerator(NegativeArraySizeException sizeError, ZoneId zoneId, NoSuchAlgorithmException algorithmError) { return null; }

    final PolicySpi policyFor(Byte b, HashMap hashMap, Certificate c) {
        return null;
    }

    /**
     * The method locks the instance while it runs, yet returns null without using its arguments.
     */
    synchronized VirtualMachineError machineError(KeyPairGeneratorSpi keyPairGeneratorSpi, ThreadGroup threadGroup) {
        return null;
    }
}
