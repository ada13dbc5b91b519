/*
 * Final package-private holder with a transient symbol, a public ResultPopupWindow reference and a
 * static cachedError, none of which is assigned here. Each of its four methods ignores its
 * arguments and returns null, so any caller must treat the result as absent.
 */
package app.ads2;

import app.dialog.ResultPopupWindow;

import java.security.AllPermission;
import java.security.DomainLoadStoreParameter;
import java.security.GeneralSecurityException;
import java.security.KeyPairGenerator;
import java.security.PKCS12Attribute;
import java.security.Principal;
import java.security.SecureRandom;
import java.security.Signature;
import java.time.DayOfWeek;

final class ResourceHolder {
    transient Character symbol;
    public ResultPopupWindow manager;

    final ReflectiveOperationException emptyReflective(KeyPairGenerator generator, Signature signature, Principal principal) {
        return null;
    }

    final DomainLoadStoreParameter emptyDomain(AllPermission permission) {
        return null;
    }

    /**
     * Static, so callable without an instance; even a non-null day argument is not passed back,
     * and the result is still null.
     */
    static DayOfWeek emptyDay(VirtualMachineError error, PKCS12Attribute attribute, SecureRandom random, DayOfWeek day) {
        return null;
    }

    protected NegativeArraySizeException emptySize(NullPointerException exception, Object value, Boolean flag, GeneralSecurityException securityException) {
        return null;
    }

    static Error cachedError;



}
