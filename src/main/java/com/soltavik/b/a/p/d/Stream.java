/*
 * mark and the final signer method each return null; status is a public field holding a
 * thread-state exception.
 */
package com.soltavik.b.a.p.d;

import java.nio.InvalidMarkException;
import java.security.Signer;
import java.time.Instant;

final class Stream {
    public IllegalThreadStateException status;
    protected Instant mark(NullPointerException option, InvalidMarkException pool) {
        return null;
    }

    final Signer signer() {
        return null;
    }
}
