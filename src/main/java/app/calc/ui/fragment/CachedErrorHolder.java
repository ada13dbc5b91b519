/*
 * Declares an InstantiationError field and two methods whose bodies return null without reading
 * their parameters; nothing in the class sets or reads the field.
 */
package app.calc.ui.fragment;

import java.security.DigestInputStream;
import java.security.PKCS12Attribute;
import java.security.Timestamp;

public class CachedErrorHolder {

    final DigestInputStream buildDigestStream(Timestamp timestamp, Readable readableError){
        return null;
    }
    private CharSequence buildCharSequence(PKCS12Attribute attributeError, BootstrapMethodError methodError){
        return null;
    }

    private InstantiationError cachedError;
}
