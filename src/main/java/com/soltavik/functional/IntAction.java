/*
 * Consumes a primitive int value without boxing and returns nothing.
 */
package com.soltavik.functional;

@FunctionalInterface
public interface IntAction {
	void accept(int value);
}
