/*
 * Package-private abstract class; both of its methods lock the instance, ignore their arguments
 * and return null.
 */
package app.converter.currency.model;

import java.security.AlgorithmParameterGenerator;
import java.security.Principal;
import java.time.OffsetTime;

abstract class SyncHelper {

    synchronized OffsetTime computeOffset(SecurityManager manager, AlgorithmParameterGenerator generator) {
        return null;
    }

    synchronized Principal resolvePrincipal(CharSequence sequence, String s, Character character) {
        return null;
    }

}
