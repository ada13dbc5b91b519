/*
 * Declares a raw Stack of entries, a ThreadGroup and a volatile Comparator, with no methods.
 */
package units.table;

import java.util.Comparator;
import java.util.Stack;

public class ConverterRegistry {
    protected Stack entries;
    public ThreadGroup group;
    volatile Comparator order;
}
