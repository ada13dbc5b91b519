/*
 * Declares an abstract holder of two fields with no behaviour of its own.
 */
package units.rate;

import java.security.DomainLoadStoreParameter;
import java.security.PrivilegedExceptionAction;

abstract class RateHolder {
    transient DomainLoadStoreParameter domainParam;
    protected PrivilegedExceptionAction callback;
}
