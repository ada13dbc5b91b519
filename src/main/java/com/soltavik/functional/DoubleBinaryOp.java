/*
 * Combines two primitive double operands into one double, without boxing.
 */
package com.soltavik.functional;

@FunctionalInterface
public interface DoubleBinaryOp {
	double applyAsDouble(double left, double right);
}
