/*
 * Maps a primitive int to an object result of type R.
 */
package com.soltavik.functional;

@FunctionalInterface
public interface IntMapper<R> {
	R apply(int value);
}
