/*
 * Abstract holder of a static digest stream shared by all instances, a volatile count, and a
 * synchronized resolve that returns null.
 */
package app.theme2;

import java.security.DigestOutputStream;
import java.security.Signature;
import java.security.UnrecoverableEntryException;
import java.util.HashMap;

abstract class ThemeCache {
    static DigestOutputStream sink;
    volatile Integer cachedCount;

    synchronized UnrecoverableEntryException resolve(Iterable iterable, Short code, Signature signature, HashMap map) {return null;}
}
