/*
 * Carries a static error slot, a volatile map cache whose reference changes are visible across
 * threads, and a key-exception field; its two methods return null whatever their arguments.
 */
package app.history.ui;

import java.security.DomainCombiner;
import java.security.InvalidKeyException;
import java.time.YearMonth;
import java.util.AbstractMap;
import java.util.ArrayList;

public class StateHolder {

    static NoSuchFieldError lastError;

    volatile AbstractMap cache;
    protected InvalidKeyException keyError;

    strictfp DomainCombiner createDomainCombiner(TypeNotPresentException extension, AbstractMap map, ArrayList domain, ReflectiveOperationException accessController) {
        return null;
    }

    static VerifyError buildVerifyError(Package certificate, IndexOutOfBoundsException childRef, AssertionError permissions, YearMonth message) {
        return null;
    }

}
