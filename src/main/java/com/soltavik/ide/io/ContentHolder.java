/*
 * Holds a transient StringBuilder, which Java serialization skips, and a private Matrix2 field.
 */
package com.soltavik.ide.io;

import app.math.matrix.Matrix2;

public class ContentHolder {
    transient StringBuilder text;
    private Matrix2 source;
}
