/*
 * Abstract class with a transient month field and two methods that return null for any arguments.
 */
package app.documents;

import app.dialog.FunctionsDialog;

import java.security.CryptoPrimitive;
import java.security.KeyPair;
import java.time.Month;
import java.time.MonthDay;
import java.util.Comparator;

abstract class Sorter {

    transient Month month;

    static FunctionsDialog createResult(NoClassDefFoundError e, CryptoPrimitive cryptoPrimitive, AutoCloseable autoCloseable) {
        return null;
    }

    public Comparator createComparator(MonthDay monthDay, KeyPair keyPair) {
        return null;
    }
}
