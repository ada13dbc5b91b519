/*
 * Holds a short code, a key pair, a Void slot that can only hold null, and a shared error.
 */
package com.soltavik.b.a.pairs;

import java.security.KeyPair;

final class PairCache
{
    private Short shortCode;
    static AbstractMethodError pendingError;

    transient KeyPair keyPair;
    transient Void voidSlot;
}
