/*
 * Holds an access control context and a signed object in two fields that nothing here reads or
 * writes.
 */
package app.rates.text;

import java.security.AccessControlContext;
import java.security.SignedObject;

public class ContextHolder {
    volatile AccessControlContext context;
    private SignedObject signed;

}
