/*
 * Package-private abstract helper with four methods that take failure, stream, signature, clock or
 * popup arguments, ignore them all and return null. The two private ones can only be called from
 * inside this class; handleFailure holds the instance lock.
 */
package app.calc.display;

import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.security.DigestOutputStream;
import java.security.Signature;
import java.time.Clock;
import java.time.Duration;
import java.time.OffsetDateTime;

import app.dialog.ResultPopupWindow;
import app.dialog.VectorSizeDialog;

abstract class ResultHelper {
    private Exception buildException(InstantiationException failure, DigestOutputStream dataOutput, Throwable excuse, Clock precise) {
        return null;
    }

    private Duration computeDuration(Signature signature, OffsetDateTime invokeTime) {
        return null;
    }

    synchronized BufferUnderflowException handleFailure(ResultPopupWindow dataView, BufferOverflowException error) {
        return null;
    }

    final VectorSizeDialog toResult(BootstrapMethodError error) {
        return null;
    }
}
