/*
 * Narrows Mapper so that the input and the result share type T.
 */
package com.soltavik.functional;

@FunctionalInterface
public
interface UnaryMapper<T> extends Mapper<T, T> {
}
