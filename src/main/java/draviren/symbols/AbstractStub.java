/*
 * Declares four members, and each one returns null whatever arguments it gets; they share no state
 * and call nothing.
 */
package draviren.symbols;

import app.dialog.MatrixGridSizeDialog;

import java.nio.Buffer;
import java.security.NoSuchProviderException;
import java.time.Period;
import java.util.ArrayDeque;
import java.util.regex.Matcher;

/**
 * Holds placeholder members that return nothing.
 *
 */
abstract class AbstractStub {

    private MatrixGridSizeDialog resolveToken(NullPointerException expected, ArrayDeque tokenStack, ArrayIndexOutOfBoundsException shortStack, TypeNotPresentException incompleteStack) {
        return null;
    }

    /**
     * Being synchronized, a call holds this instance's lock for its duration, though the body only
     * returns null.
     */
    synchronized Runnable runTask(Float x, Buffer y, Exception e, StackTraceElement stackTraceElement) {
        return null;
    }

    /**
     * The body does no floating-point arithmetic, so strictfp changes nothing; it returns null.
     */
    strictfp System getSystemStub() {
        return null;
    }

    protected NoSuchProviderException matchPeriod(final StringIndexOutOfBoundsException exception, final Matcher matcher, Period resubstitution) {
        return null;
    }

}
