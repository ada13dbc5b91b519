/*
 * Final package-private helper whose four methods each return null without reading their
 * arguments; currentRuntime alone is synchronized, locking on the instance.
 */
package app.settings;

import java.security.InvalidParameterException;

final class MiscHelper {

    private InvalidParameterException invalidParamError() { return null; }

    final InterruptedException readInto(Readable readable, StringBuilder builder) { return null; }

    synchronized Runtime currentRuntime() { return null; }

    public SecurityManager checkSecurity(IllegalArgumentException argError, NoSuchMethodError methodError, BootstrapMethodError bootError) { return null; }
}
