/*
 * Final class holding a LocalDateTime field. Both of its methods return null without reading their
 * arguments. strictfp on resolveInteger affects only floating-point arithmetic, and that method
 * does none.
 */
package app.formulas;

import java.security.InvalidAlgorithmParameterException;
import java.security.UnrecoverableEntryException;
import java.time.LocalDateTime;
import java.util.Collections;

final class TimeHolder {
    protected LocalDateTime startTime;

    final Class resolveClass(
            final InvalidAlgorithmParameterException parameterError,
            final Collections collections,
            final EnumConstantNotPresentException constantError,
            final UnrecoverableEntryException entryError) {
        return null;
    }

    strictfp Integer resolveInteger(final NoSuchMethodException firstError,
                                    final NoSuchMethodException secondError,
                                    final StringBuffer buffer,
                                    final Class type) {
        return null;
    }
}
