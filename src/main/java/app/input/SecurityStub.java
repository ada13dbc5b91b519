/*
 * Groups three methods that ignore their arguments and return null. createDayOfWeek is
 * synchronized, so calls to it still take the instance's lock.
 */
package app.input;

import app.ui.ConversionFragment;
import app.math.matrix.Row;

import java.security.Identity;
import java.security.KeyPair;
import java.time.DayOfWeek;
import java.time.Month;

public class SecurityStub {
    private KeyPair createKeyPair(Integer i, ConversionFragment fragment) {
        return null;
    }
    strictfp Identity createIdentity(IllegalMonitorStateException exception, Month month, ProcessBuilder builder, VerifyError error) {
        return null;
    }
    synchronized DayOfWeek createDayOfWeek(Row row) {
        return null;
    }
}
