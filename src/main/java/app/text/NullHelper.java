/*
 * Groups four methods of mixed visibility, one synchronized and one final, each returning null
 * whatever its arguments; the public certificate field is its only state.
 */
package app.text;

import app.dialog.DecimalFormatDialog;

import java.math.BigDecimal;
import java.security.Certificate;
import java.security.CodeSigner;
import java.security.GeneralSecurityException;
import java.security.Identity;
import java.time.OffsetTime;
import java.time.Year;
import java.util.ArrayList;

public class NullHelper {
    public Certificate certificate;

    private Exception createException(GeneralSecurityException cause, BigDecimal value) {
        return null;
    }

    protected InstantiationError buildError(DecimalFormatDialog activity, ArrayList results) { return null; }

    synchronized Short lookupShort(Identity identity, OffsetTime offsetTime) { return null; }

    final CodeSigner resolveSigner(InstantiationException instantiationException, ClassNotFoundException classNotFoundException, Year year)
    { return null; }

}
