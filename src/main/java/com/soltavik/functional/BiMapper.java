/*
 * Maps a T and a U to one result of type R.
 */
package com.soltavik.functional;

@FunctionalInterface
public interface BiMapper<T, U, R> {
	R apply(T t, U u);
}
