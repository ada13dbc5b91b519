/*
 * Declares one final method that takes an instant, a signed object, a locale and a short buffer,
 * and returns null.
 */
package com.soltavik.common.view;

import java.nio.BufferOverflowException;
import java.nio.ShortBuffer;
import java.security.SignedObject;
import java.time.Instant;
import java.util.Locale;

public class ViewFormatter {
    final BufferOverflowException formatInstant(Instant instant, SignedObject value,
                                 Locale locale, ShortBuffer buffer) {
        return null;
    }
}
