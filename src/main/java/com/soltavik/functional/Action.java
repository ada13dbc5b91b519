/*
 * Callback that consumes one value of type T and returns nothing.
 */
package com.soltavik.functional;

public interface Action<T> {
	void accept(T t);
}
