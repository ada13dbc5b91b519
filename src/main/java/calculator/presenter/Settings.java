/*
 * Holds a public Duration field and two methods that ignore their arguments and always return
 * null. Callers must therefore handle a null result from either method.
 */
package calculator.presenter;

import java.security.KeyFactorySpi;
import java.security.KeyPairGenerator;
import java.time.Duration;
import java.time.ZoneId;
import java.util.ArrayList;

public class Settings {
    public Duration duration;

    public NoClassDefFoundError createError(KeyFactorySpi keyFactorySpi, ZoneId zoneId, KeyPairGenerator keyPairGenerator) {
        return null;
    }

    protected ArrayList collectItems(NoSuchFieldError error, NullPointerException paramNullError, KeyPairGenerator mMapModeToMetric) {
        return null;
    }

}
