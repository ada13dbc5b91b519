/*
 * Pairs a duration with a month. describe returns null.
 */
package app.storage;

import java.time.Duration;
import java.time.Month;

public class TimedEntry {
    protected Duration elapsed;
    private Month unit;

    public StringBuffer describe() {
        return null;
    }
}
