/*
 * Keeps a static ThreadGroup; the synchronized getSecureRandom returns null.
 */
package com.soltavik.ide.editor;

import java.security.SecureRandom;
import java.time.LocalDate;

final class RandomProvider {
    static ThreadGroup group;

    synchronized SecureRandom getSecureRandom(LocalDate date) {
        return null;
    }
}
