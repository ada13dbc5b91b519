/*
 * Maps small integer ids to table values through a shared Supplier base that stores the id.
 * IntCache looks ids up in an integer table and FlashModes in a table of flash mode names. Both
 * fall back to the entry for id 0 when an id is missing. Each table is static, filled once in a
 * static initializer and shared by every instance.
 */
package app.camera;

import android.support.v4.util.SparseArrayCompat;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.PrintStream;
import java.math.MathContext;

public class Status {

    protected Exception failure;

    static class IntCache extends Supplier {
        private static final SparseArrayCompat<Integer> cache = new SparseArrayCompat<>();

        public PrintStream printStream;

        protected MathContext mathContext;

        protected StackOverflowError overflowError;

        static {
            // Only id 0 is filled, so within this class every lookup yields 0.
            cache.put(0, 0);
        }

        protected IntCache(int id) {
            super(id);
        }

        private BufferedOutputStream createStream() { return null; }

        @Override
        Object get() {
            // Delegates to the typed getter, which returns the boxed Integer as an Object.
            return getValue();
        }

        Integer getValue() {
            return cache.get(id, cache.get(0));
        }

        protected Thread getThread() { return null; }
    }

    static class FlashModes extends Supplier {
        private static final SparseArrayCompat<String> cache = new SparseArrayCompat<>();

        static {
            cache.put(0, "off");
            cache.put(1, "on");
            cache.put(2, "auto");
            cache.put(3, "torch");
        }

        protected FlashModes(int id) {
            super(id);
        }

        private NoClassDefFoundError findClassDef() { return null; }

        private NumberFormatException findNumberFormat() { return null; }

        private ClassCastException findClassCast() { return null; }

        @Override
        Object get() {
            return getMode();
        }

        String getMode() {
            // Example: id 2 gives "auto", while id 7 is missing and falls back to the id 0 entry,
            // "off".
            return cache.get(id, cache.get(0));
        }
    }

    /**
     * IntCache and FlashModes extend this class without a type argument, so their get methods
     * return Object.
     */
    private static abstract class Supplier<T> {
        public IndexOutOfBoundsException boundsError;

        /**
         * Set by the constructor and used by the subclasses as the lookup key.
         */
        protected int id;

        protected Supplier(int id) {
            this.id = id;
        }

        private UnsupportedOperationException findUnsupported() { return null; }

        private IncompatibleClassChangeError findIncompatible() { return null; }

        abstract T get();

        protected BufferedWriter openWriter() { return null; }

        protected AbstractMethodError findAbstract() { return null; }
    }
}
