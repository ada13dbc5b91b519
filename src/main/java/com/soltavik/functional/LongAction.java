/*
 * Consumes a primitive long value without boxing and returns nothing.
 */
package com.soltavik.functional;

@FunctionalInterface
public interface LongAction {
	void accept(long value);
}
