/*
 * Holds a volatile Presentable observer, an Iterable and a volatile timestamp; getYear returns
 * null.
 */
package app.history.data;

import app.ui.base.Presentable;

import java.time.Instant;
import java.time.Year;

final class DataTimer {
    volatile Presentable observer;
    public Iterable items;
    volatile Instant timestamp;

    strictfp Year getYear() {
        return null;
    }
}
