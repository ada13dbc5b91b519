package com.soltavik.functional;

/**
 * A supplier of values of type T. It takes no arguments, and each call may give a fresh result.
 */
@FunctionalInterface
public
interface Provider2<T> {
	/**
	 * Gets a result.
	 *
	 * @return a result
	 */
	T get();
}
