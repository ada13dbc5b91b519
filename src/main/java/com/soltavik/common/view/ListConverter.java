/*
 * Declares one synchronized method that takes a raw ArrayList and returns null.
 */
package com.soltavik.common.view;

import java.util.ArrayList;

public class ListConverter {
    private UnknownError state;

    synchronized Short selectShort(ArrayList input) {
        return null;
    }
}
