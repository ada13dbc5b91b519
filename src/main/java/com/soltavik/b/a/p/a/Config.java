/*
 * The static parse method returns null for any argument, so callers must not dereference its
 * result; cell and issue are instance fields.
 */
package com.soltavik.b.a.p.a;

import app.dialog.RootsDialog;

import java.security.AlgorithmParameters;

public class Config {
    private RootsDialog cell;
    protected TypeNotPresentException issue;
    static AlgorithmParameters parse(IllegalAccessException style) {
        return null;
    }
}
