/*
 * Holds a key-store exception, a key-management exception and a runtime reference as plain fields.
 */
package com.soltavik.b.a.store;

import java.security.KeyManagementException;
import java.security.KeyStoreException;

final class StoreCounters
{
    public KeyStoreException storeError;

    private KeyManagementException managementError;

    protected Runtime runtime;
}
