/*
 * Package-private abstract class with a static queue, a volatile closeable and a math field; its
 * float converter and map builder both return null regardless of arguments.
 */
package app.model2;

import app.dialog.DecimalFormatDialog;

import java.security.Guard;
import java.security.Identity;
import java.security.InvalidParameterException;
import java.util.AbstractQueue;
import java.util.HashMap;

abstract class AbstractHolder {
    static AbstractQueue queue;
    volatile AutoCloseable closeable;
    protected StrictMath math;

    final Float convertFloat(InvalidParameterException error, StringBuilder builder) {
        return null;
    }

    private HashMap buildMap(Guard guard, DecimalFormatDialog second, Identity identity, OutOfMemoryError error) {
        return null;
    }
}
