/*
 * Holds a static map field shared by all instances and an error field. All four methods return
 * null without reading their arguments.
 */
package chemistry.ui;

import java.security.AlgorithmConstraints;
import java.security.AlgorithmParametersSpi;
import java.security.DigestOutputStream;
import java.security.Key;
import java.security.ProtectionDomain;
import java.util.AbstractMap;

final class ElementTable {
    static AbstractMap table;
    protected InternalError lastError;

    final Runnable taskFor(ProtectionDomain protectionDomain) {
        return null;
    }

    static AlgorithmConstraints constraintsFor(Key key) { return null; }
    static NullPointerException nullPointerFor(DigestOutputStream digestOutputStream, Long aLong) { return null; }
    final AlgorithmParametersSpi parametersSpi() { return null; }
}
