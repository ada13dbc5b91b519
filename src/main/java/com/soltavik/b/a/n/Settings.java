/*
 * Holds three fields and no methods; day is static, so one value is shared by every instance.
 */
package com.soltavik.b.a.n;

import java.time.MonthDay;

final class Settings {
    volatile Exception lastException;
    static MonthDay day;
    private Comparable struct;
}
