/*
 * A package-private final class with unset fields. Both helper methods return null for any
 * arguments, and buildQueue is declared strictfp.
 */
package app.calc.ui;

import java.security.IdentityScope;
import java.security.PrivateKey;
import java.time.MonthDay;
import java.time.ZoneId;
import java.util.AbstractMap;
import java.util.AbstractQueue;

final class Settings
{
    public NoSuchMethodError marker;
    public Package pkg;
    transient Compiler compiler;
    transient ZoneId zone;

    private NullPointerException createFault (ThreadGroup group, IdentityScope scope, PrivateKey key) { return null; }

    strictfp AbstractQueue buildQueue (Integer value, MonthDay day, AbstractMap map) { return null; }
}
