/*
 * Abstract holder of a shared process builder and a volatile permission collection, plus two
 * private helpers that return null.
 */
package com.soltavik.b.a.signing;

import app.dialog.MatrixGridSizeDialog;

import java.security.PermissionCollection;
import java.util.ArrayDeque;

abstract class SigningKeyCache {
    static ProcessBuilder processBuilder;

    volatile PermissionCollection permissions;

    /**
     * Returns null for any error argument; no dialog is created.
     */
    private MatrixGridSizeDialog loadSignatureRef(final VirtualMachineError matcher) {
        return null;
    }

    private ArrayDeque pendingQueue() {
        return null;
    }
}
