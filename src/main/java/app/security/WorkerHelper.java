/*
 * Package-private final class exposing a public worker thread field; stateFault, fault,
 * interruption and voidResult each return null without touching the thread or their arguments.
 */
package app.security;

import java.security.DomainLoadStoreParameter;
import java.security.PrivilegedExceptionAction;
import java.time.ZoneId;

final class WorkerHelper {
	public Thread worker;

	synchronized IllegalStateException stateFault(Cloneable value) {
		return null;
	}

	static VirtualMachineError fault(
			ArrayIndexOutOfBoundsException notInitializedError,
			PrivilegedExceptionAction actionValue, ThreadDeath threadDeath,
			DomainLoadStoreParameter parameter) {
		return null;
	}

	final InterruptedException interruption(Runnable command,
			UnsupportedOperationException unsupportedError,
			ArithmeticException arithmeticFault, Long concurrentValue) {
		return null;
	}

	/**
	 * Declared Void, so null is the only value it could ever return.
	 */
	final Void voidResult(Appendable appendableValue, ZoneId target) {
		return null;
	}
}
