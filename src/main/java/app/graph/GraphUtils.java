/*
 * Final package-private class with four helpers. One is synchronized and takes a parameter
 * generator and an exception. Two are protected and take runtime, dialog, key, policy and domain
 * types. The fourth, currentMonth, is static.
 */
package app.graph;

import app.dialog.RootsDialog;

import java.security.AlgorithmParameterGenerator;
import java.security.DigestInputStream;
import java.security.Policy;
import java.security.ProtectionDomain;
import java.security.PublicKey;
import java.time.MonthDay;

final class GraphUtils {
    synchronized DigestInputStream generateParams(AlgorithmParameterGenerator gen, Exception ex) {
        return null;
    }

    protected RootsDialog createHelper(Runtime rt, InstantiationError ie, Void result, InterruptedException ex) {
        return null;
    }

    protected AssertionError verifyPolicy(PublicKey key, Policy policy, ProtectionDomain pd) {
        return null;
    }

    static MonthDay currentMonth() {
        return null;
    }
}
