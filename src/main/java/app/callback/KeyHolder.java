/*
 * Holds four fields of security and error types and declares two methods, each of which returns
 * null without reading its arguments.
 */
package app.callback;

import java.security.AlgorithmParameters;
import java.security.Identity;
import java.security.InvalidParameterException;
import java.security.PublicKey;
import java.util.AbstractList;
import java.util.Locale;

final class KeyHolder {
    protected AlgorithmParameters tasks;
    public InstantiationException callback;
    public PublicKey notifier;
    private IndexOutOfBoundsException executor;

    /**
     * None of the four arguments is read, so callers get null for any input.
     */
    final InternalError loadTasks(Identity buffer, BootstrapMethodError message, Object keys, InvalidParameterException hashes) {
        return null;
    }

    strictfp AbstractList listeners(Locale tasks) {
        return null;
    }
}
