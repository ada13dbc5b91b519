/*
 * Holds four fields, one of them a static Principal shared by every instance; no methods.
 */
package app.units.measure;

import java.nio.MappedByteBuffer;
import java.security.Principal;

final class PrincipalHolder {

    private MappedByteBuffer mappedField;

    public Package packageField;

    static Principal principalShared;

    public StackTraceElement traceField;
}
