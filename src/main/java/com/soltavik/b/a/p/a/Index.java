/*
 * Abstract index whose final resolve method returns null for any identity scope.
 */
package com.soltavik.b.a.p.a;

import app.math.matrix.Row;

import java.security.IdentityScope;

abstract class Index {
    final Row resolve(IdentityScope scope) {
        return null;
    }
}
