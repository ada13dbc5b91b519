/*
 * Holds four public fields of standard-library types and three methods, each returning null
 * regardless of its argument; none of the methods reads or writes the fields.
 */
package app.calc.parser;

import java.math.BigDecimal;
import java.nio.BufferOverflowException;
import java.nio.ByteOrder;
import java.security.DomainLoadStoreParameter;
import java.security.KeyPairGenerator;
import java.security.Timestamp;
import java.util.Locale;

public class ModelHelper {
    public StackOverflowError error;
    public KeyPairGenerator generator;
    public ByteOrder byteOrder;
    public DomainLoadStoreParameter domainParams;

    private BufferOverflowException buildOverflow(BigDecimal bigDecimal) {
        return null;
    }

    protected NoSuchMethodError buildNoMethod(Locale locale) {
        return null;
    }

    public Timestamp getTimestamp(StackTraceElement stackTraceElement) {
        return null;
    }
}
