/*
 * Abstract holder of volatile reader and interrupt fields; holderSnapshot locks the instance and
 * returns null.
 */
package calc.model;

import app.math.matrix.Matrix2;

import java.security.KeyFactory;

abstract class ModelHolder {
	volatile Readable readable;
	volatile InterruptedException interruptCause;
	transient KeyFactory keyFactory;
	synchronized Matrix2 holderSnapshot() {
		return null;
	}
}
