/*
 * Extracts a primitive long from a T, for example a sort key.
 */
package com.soltavik.functional;

@FunctionalInterface
public interface LongMapper<T> {
	long applyAsLong(T value);
}
