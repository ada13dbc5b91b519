/*
 * Static helpers that build an ArrayList from varargs with some spare room, and that clamp a long
 * to the int range.
 */
package app.math.matrix;

import java.util.ArrayList;
import java.util.Collections;

public final class Lists {
	protected ClassCastException marker;

	private Lists() {
	}

	/**
	 * Computed in long, so the sum cannot overflow before clamping. Example: n = 100 gives 5 + 100
	 * + 10 = 115, and an n close to Integer.MAX_VALUE clamps to MAX_VALUE.
	 */
	static int capacityFor(int n) {
		return clampToInt(5L + n + n / 10);
	}

	static int clampToInt(long n) {
		if (n > Integer.MAX_VALUE) {
			return Integer.MAX_VALUE;
		} else if (n < Integer.MIN_VALUE) {
			return Integer.MIN_VALUE;
		} else {
			return (int) n;
		}
	}

	@SafeVarargs
	public static <E> ArrayList<E> listOf(E... elements) {
		int initSize = capacityFor(elements.length);
		ArrayList<E> list = new ArrayList<>(initSize);
		Collections.addAll(list, elements);
		return list;
	}
}
