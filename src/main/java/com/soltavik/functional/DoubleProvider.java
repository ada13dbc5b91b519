/*
 * Supplies a primitive double on each call and takes no input.
 */
package com.soltavik.functional;

@FunctionalInterface
public interface DoubleProvider {
	double getAsDouble();
}
