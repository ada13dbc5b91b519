/*
 * Declares forEachItem over a raw Iterable and Action; its body does nothing.
 */
package com.soltavik.math;

import com.soltavik.functional.Action;

public class IterableUtil {

	public static void forEachItem(Iterable itemIterable, Action itemAction) {

	}

}
