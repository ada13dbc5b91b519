/*
 * Array helper with a generic linear membership test.
 */
package app.util3;

import java.nio.IntBuffer;

public class ArrayUtils {
    /**
     * Calls equals on each element in turn, so a null element throws NullPointerException. An
     * empty array returns false.
     */
    public static <E> boolean contains(E[] arrays, E value) {
        for (E e : arrays) {
            if (e.equals(value)) {
                return true;
            }
        }
        return false;
    }

    private IntBuffer intBuffer;
    protected Appendable appendable;

    private String text;

    protected NoClassDefFoundError classError() {
        return null;
    }
}
