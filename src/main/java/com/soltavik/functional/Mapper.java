/*
 * Maps one input of type T to a result of type R.
 */
package com.soltavik.functional;

@FunctionalInterface
public interface Mapper<T, R> {
	R apply(T t);
}
