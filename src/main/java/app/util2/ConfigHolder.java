/*
 * Final holder of two static fields shared by all instances and two public instance fields. It
 * also has three methods that return null whatever they are given.
 */
package app.util2;

import java.nio.Buffer;
import java.security.AlgorithmConstraints;
import java.security.DomainCombiner;

final class ConfigHolder {
    public AlgorithmConstraints constraints;
    static Readable reader;
    static Buffer sharedBuffer;
    public Thread worker;

    private VerifyError nullVerify() {
        return null;
    }

    public EnumConstantNotPresentException nullConstant(NoClassDefFoundError error) {
        return null;
    }

    strictfp DomainCombiner nullCombiner(InstantiationException error, SecurityException error1) {
        return null;
    }
}
