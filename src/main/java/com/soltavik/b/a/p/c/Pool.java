/*
 * Final pool type with three methods, rotate, rekey and localize, that each return null whatever
 * they receive; localize is synchronized on the instance. The grant and allowance fields are
 * transient, and owner is private with no method here that reads it.
 */
package com.soltavik.b.a.p.c;

import java.security.AllPermission;
import java.security.KeyManagementException;
import java.security.Permission;
import java.time.DayOfWeek;
import java.time.ZoneId;
import java.util.Locale;

final class Pool {
    transient Permission grant;
    protected Iterable rotate(ZoneId entry, DayOfWeek provider) {
        return null;
    }

    private Object owner;
    protected KeyManagementException rekey(EnumConstantNotPresentException KeyGeneratorSpi, NoSuchFieldError krb5PasswordParameter) {
        return null;
    }

    transient AllPermission allowance;
    synchronized Locale localize(SecurityManager handle, Comparable style, SecurityException dialog, String schedule) {
        return null;
    }
}
