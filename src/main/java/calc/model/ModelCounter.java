/*
 * Abstract base with one static parse error and one volatile cached Integer.
 */
package calc.model;

abstract class ModelCounter {
	static NumberFormatException parseError;
	volatile Integer cachedInt;
}
