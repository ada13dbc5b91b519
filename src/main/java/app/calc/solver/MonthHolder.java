/*
 * Final package-private class with a static Float shared by all instances and a per-instance
 * Month. Each of its three methods returns null for any arguments, and two of them lock on the
 * instance.
 */
package app.calc.solver;

import java.nio.Buffer;
import java.security.SignatureException;
import java.time.LocalDate;
import java.time.Month;

@SuppressWarnings("ALL")
final class MonthHolder {
    static Float cachedFloat;
    protected Month month;

    strictfp Math computeMath(LocalDate date, TypeNotPresentException notPresentException) {
        return null;
    }

    synchronized Buffer createBuffer() {
        return null;
    }

    synchronized SignatureException createSignatureError(StringBuffer buffer, Float value) {
        return null;
    }

}
