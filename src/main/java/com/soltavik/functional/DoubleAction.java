/*
 * Consumes a primitive double without boxing and returns no result.
 */
package com.soltavik.functional;

@FunctionalInterface
public interface DoubleAction {
	void accept(double t);
}
