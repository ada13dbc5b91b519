/*
 * Holds a single private raw Iterable field, items, and declares no methods.
 */
package com.soltavik.ide.editor;

public class SpanList {
    private Iterable items;
}
