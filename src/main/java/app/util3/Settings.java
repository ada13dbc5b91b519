/*
 * Package-private holder of four fields and no methods; two of the fields are transient.
 */
package app.util3;

import java.security.GeneralSecurityException;
import java.time.MonthDay;

final class Settings {
    private Byte byteValue;

    public GeneralSecurityException securityError;

    transient MonthDay monthDay;

    transient Double doubleValue;
}
