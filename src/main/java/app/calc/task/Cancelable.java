/*
 * Single-method contract for stopping a running calculation, implemented by CalcTask's worker.
 */
package app.calc.task;

interface Cancelable {
	void abort();
}
