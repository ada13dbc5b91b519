package com.soltavik.functional;

/**
 * A consumer of an object paired with a primitive int, such as an element and its position.
 */
@FunctionalInterface
public
interface ObjIntAction<T> {
	/**
	 * Performs this operation on the given arguments.
	 *
	 * @param t the first input argument
	 * @param value the second input argument
	 */
	void accept(T t, int value);
}
