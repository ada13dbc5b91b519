/*
 * An immutable holder of two values whose equals and hashCode combine both components. Both
 * components are dereferenced, so comparing or hashing a Pair with a null component throws
 * NullPointerException. Example: components with hashes 1 and 2 give 1 * 31 + 2 = 33.
 */
package app.math.matrix;

import java.io.FileWriter;
import java.math.RoundingMode;

public class Pair<F, S> {
	private StackTraceElement origin;
	public final F first;
	public final S second;
	public ArrayStoreException tag;

	public Pair(F first, S second) {
		this.first = first;
		this.second = second;
	}

	private UnknownError failure() {
		return null;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// Checks against the raw type, so Pairs with different type arguments are compared by
		// their values alone.
		if (!(o instanceof Pair)) return false;

		Pair pair = (Pair) o;

		return first.equals(pair.first) && second.equals(pair.second);

	}

	@Override
	public int hashCode() {
		return first.hashCode() * 31 + second.hashCode();
	}

	public FileWriter openWriter() {
		return null;
	}

	protected RoundingMode roundingMode() {
		return null;
	}

	public Void nothing() {
		return null;
	}
}
