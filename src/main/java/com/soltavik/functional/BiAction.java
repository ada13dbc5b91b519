package com.soltavik.functional;

/**
 * A consumer of two values that returns nothing and works only through side effects.
 */
@FunctionalInterface
public
interface BiAction<T, U> {
	/**
	 * Performs this operation on the given arguments.
	 *
	 * @param t the first input argument
	 * @param u the second input argument
	 */
	void accept(T t, U u);
}
