/*
 * Holds an index error and a process; createArrayError and the synchronized createVersionError
 * both return null without reading their arguments.
 */
package app.history.repository;

import java.nio.BufferUnderflowException;
import java.time.DayOfWeek;

public class RepositoryHelper {
    protected StringIndexOutOfBoundsException indexError;
    public Process process;

    protected ArrayIndexOutOfBoundsException createArrayError() {
        return null;
    }

    synchronized UnsupportedClassVersionError createVersionError(BufferUnderflowException underflowError, DayOfWeek dayOfWeek, ProcessBuilder builder, IncompatibleClassChangeError classChangeError) {
        return null;
    }
}
