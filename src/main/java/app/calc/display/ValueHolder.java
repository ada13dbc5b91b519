/*
 * Package-private abstract holder of a transient cached Number; toKeyRep and currentWorker both
 * return null.
 */
package app.calc.display;

import java.security.KeyRep;
import java.security.SignatureSpi;

abstract class ValueHolder {
    transient Number cachedValue;

    protected KeyRep toKeyRep(SignatureSpi signature) {
        return null;
    }

    static Thread currentWorker() {
        return null;
    }
}
