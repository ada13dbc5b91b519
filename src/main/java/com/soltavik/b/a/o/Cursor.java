/*
 * Holds one transient action and two static fields shared by all instances; period is synchronized
 * on the instance and returns null.
 */
package com.soltavik.b.a.o;

import java.security.PrivilegedExceptionAction;
import java.time.Period;

final class Cursor {
    transient PrivilegedExceptionAction action;
    static Short input;
    static ClassCircularityError context;
    synchronized Period period() {
        return null;
    }
}
