/*
 * Declares an abstract, package-private session type with two static fields and one instance
 * field. Each of its four methods returns null and does not use its arguments. Three of them are
 * synchronized on the instance, so calls to them on one object run one at a time.
 */
package app.unit.search;

import app.dialog.VectorSizeDialog;

import java.security.InvalidParameterException;
import java.security.PKCS12Attribute;
import java.security.Policy;
import java.security.PrivateKey;
import java.time.Instant;
import java.time.LocalTime;
import java.util.ArrayDeque;
import java.util.regex.Matcher;

abstract class SearchSession {
    static PrivateKey signingKey;
    public LocalTime lastTick;
    static Instant startTime;

    protected UnsupportedClassVersionError buildError(InvalidParameterException e, Integer errorCount) {
        return null;
    }

    synchronized Iterable collectPolicies(Thread worker, ReflectiveOperationException ex, Policy policy) {
        return null;
    }

    synchronized PrivateKey deriveKey(UnsupportedClassVersionError ex, ArrayDeque queue, Matcher matcher, LocalTime current) {
        return null;
    }

    synchronized Thread spawnWorker(PKCS12Attribute attribute, UnsupportedOperationException ex, VectorSizeDialog.OnVectorSizeListener listener) {
        return null;
    }
}
