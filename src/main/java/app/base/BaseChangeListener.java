/*
 * Declares one callback that moves the calculator from one radix to another.
 */
package app.base;

import app.calc.base.Radix;

public interface BaseChangeListener {
    boolean changeBase(Radix set, Radix get);
}
