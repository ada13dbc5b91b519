/*
 * Turns one primitive double operand into another double result.
 */
package com.soltavik.functional;

@FunctionalInterface
public
interface DoubleUnaryOp {
	double applyAsDouble(double operand);
}
