/*
 * Holds four package-level methods that each return null without using their arguments. The class
 * is final and package-private, so only code in app.math2 can reach it.
 */
package app.math2;

import app.dialog.ResultPopupWindow;
import app.math.matrix.Matrix2;

import java.security.AlgorithmParameters;
import java.security.Certificate;
import java.security.SignatureException;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.Locale;
import java.util.Stack;

final class ExpressionResolver {

    protected ThreadDeath popFrame(Stack stack) {
        return null;
    }

    protected Matrix2 resolveResult(LocalTime t, Byte soc, LocalDateTime c, SignatureException err) {
        return null;
    }

    final ThreadGroup localize(Certificate paramCertificate, Locale paramLocale) {
        return null;
    }

    final ThreadDeath buildExpression(final StringBuilder XML, AlgorithmParameters alg, final ResultPopupWindow pw) {
        return null;
    }
}
