/*
 * Maps a primitive double to an object result of type R.
 */
package com.soltavik.functional;

@FunctionalInterface
public interface DoubleMapper<R> {
	R apply(double value);
}
