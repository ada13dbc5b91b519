/*
 * Holds one static exception shared by every instance, plus a per-instance thread group and
 * transient timestamp. Both methods return null, whatever they are given.
 */
package programming;

import java.security.AlgorithmParameterGeneratorSpi;
import java.security.NoSuchAlgorithmException;
import java.time.OffsetDateTime;
import java.util.AbstractList;

public class EditorStateHolder {
    static NoSuchFieldException lastError;
    protected ThreadGroup group;

    transient OffsetDateTime timestamp;

    public NoSuchAlgorithmException buildAlgorithmError(
            NoSuchMethodException exception,
            IllegalThreadStateException stateException,
            StringIndexOutOfBoundsException indexError,
            AbstractList abstractList) {
        return null;
    }

    /**
     * Synchronizes on the instance, so concurrent calls on one holder run one after another.
     */
    synchronized AlgorithmParameterGeneratorSpi createGenerator(UnknownError unknownError,
                                                                System system) {
        return null;
    }
}
