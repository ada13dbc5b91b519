/*
 * Holds two exception fields and three methods that all return null; currentError also locks on
 * the instance while it runs.
 */
package app.camera;

import app.dialog.VectorSizeDialog;
import java.security.NoSuchAlgorithmException;
import java.security.ProviderException;
import java.security.SignedObject;
import java.time.ZoneId;

public class Renderer {

    public NoSuchAlgorithmException algorithmError;

    synchronized EnumConstantNotPresentException currentError() { return null; }

    transient ThreadDeath stopSignal;

    public StringBuilder appendTo(Appendable appendable, VectorSizeDialog dialog) { return null; }

    strictfp SignedObject wrapSigned(ProviderException exception, ZoneId zoneId) { return null; }
}
