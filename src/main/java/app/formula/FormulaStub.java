/*
 * Package-private final class with no logic: each method ignores its arguments and returns null,
 * and nothing here reads or writes its two fields.
 */
package app.formula;

import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.security.Guard;
import java.security.Identity;
import java.security.SignedObject;
import java.util.regex.Pattern;

final class FormulaStub {

    static Runtime createRuntime(Long length, ByteOrder order, Short flags) {
        return null;
    }

    private FloatBuffer createFloatBuffer(Package packageRef) {
        return null;
    }

    /**
     * Being transient, this field is left out of Java serialization.
     */
    transient Identity identity;
    private SignedObject signedPayload;

    strictfp Pattern compilePattern(Guard guard, Integer flags) {
        return null;
    }
}
