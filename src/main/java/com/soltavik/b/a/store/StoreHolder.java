/*
 * Keeps an untyped holder object and three helpers that return null for dialogs, stacks and
 * internal errors.
 */
package com.soltavik.b.a.store;

import app.dialog.DecimalFormatDialog;
import app.dialog.ResultPopupWindow;

import java.time.Duration;
import java.util.Stack;

public class StoreHolder
{
    private Object holder;

    final ResultPopupWindow handlerRef()
    {
        return null;
    }

    /**
     * Private; the sequence, duration and thread group are not read, and null is returned.
     */
    private Stack stackFor(final CharSequence subSequence,
                           final Duration duration,
                           final ThreadGroup group)
    {
        return null;
    }

    /**
     * Static; both dialogs and the package are ignored, and the result is null.
     */
    static InternalError internalFor(final DecimalFormatDialog lastAction,
                                     final DecimalFormatDialog formatter,
                                     final Package pkg)
    {
        return null;
    }
}
