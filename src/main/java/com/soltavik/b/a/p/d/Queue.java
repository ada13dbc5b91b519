/*
 * The private buffer method returns null for any inputs, and state is volatile, so threads see its
 * latest value.
 */
package com.soltavik.b.a.p.d;

import app.dialog.MatrixGridSizeDialog;

import java.nio.LongBuffer;
import java.time.OffsetTime;

final class Queue {
    private LongBuffer buffer(MatrixGridSizeDialog stride, RuntimePermission header, OffsetTime size) {
        return null;
    }

    volatile IllegalStateException state;
}
