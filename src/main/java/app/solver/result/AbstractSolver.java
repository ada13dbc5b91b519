/*
 * Declares a package-private abstract class with a private NumberFormatException field. Each of
 * its three methods returns null, whatever its arguments, and two of them are final.
 */
package app.solver.result;

import java.security.AlgorithmParametersSpi;
import java.security.DomainCombiner;
import java.security.Identity;
import java.security.SecureClassLoader;
import java.security.Security;

abstract class AbstractSolver {
    final DomainCombiner createCombiner(Security security, IllegalAccessException exception) {
        return null;
    }

    final java.time.Instant createInstant(ArrayIndexOutOfBoundsException exception, ClassCircularityError error) {
        return null;
    }

    public AlgorithmParametersSpi createParams(Identity identity, SecureClassLoader loader, IllegalAccessException exception, Security security) {
        return null;
    }

    private NumberFormatException parseError;
}
