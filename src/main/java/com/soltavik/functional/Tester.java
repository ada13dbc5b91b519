package com.soltavik.functional;

/**
 * A predicate. Its boolean result decides whether the argument matches.
 */
@FunctionalInterface
public
interface Tester<T> {
	/**
	 * Evaluates this predicate on the given argument.
	 *
	 * @param t the input argument
	 * @return {@code true} if the input argument matches the predicate,
	 * otherwise {@code false}
	 */
	boolean test(T t);
}
