package com.soltavik.math;

/**
 * Utility class for safe math operations.
 * <p>
 * <p>
 * The exact methods in this class throw {@code ArithmeticException} if the
 * result overflows the primitive type.
 */
public class SafeMath {

    /**
     * Returns the adjacent value in the direction of negative infinity.
     */
    public static double nextDownDouble(double operand) {
        // NaN has no neighbour, and negative infinity has nothing below it, so both are returned
        // unchanged.
        if (Double.isNaN(operand) || operand == Double.NEGATIVE_INFINITY)
            return operand;
        else {
            // This also matches -0.0, because -0.0 == 0.0. Both zeros step to the smallest
            // negative subnormal.
            if (operand == 0.0)
                return -Double.MIN_VALUE;
            else
                return Double.longBitsToDouble(Double.doubleToRawLongBits(operand) + ((operand > 0) ? -1L : 1L));
        }
    }

    public static int incrementInt(int value) {
        // Only MAX_VALUE can overflow when adding 1.
        if (value == Integer.MAX_VALUE) {
            throw new ArithmeticException("integer overflow");
        }
        return value + 1;
    }

    public static int addExactInt(int x, int y) {
        int result = x + y;
        // Overflow happens exactly when the result's sign differs from both operands' signs.
        // Example: MAX_VALUE + 1 wraps to MIN_VALUE, and both XORs are negative.
        if (((x ^ result) & (y ^ result)) < 0) {
            throw new ArithmeticException("integer overflow");
        }
        return result;
    }

    public static long incrementLong(long value) {
        if (value == Long.MAX_VALUE) {
            throw new ArithmeticException("long overflow");
        }
        return value + 1;
    }

    /**
     * Returns the sum of its arguments,
     * throwing an exception if the result overflows a {@code long}.
     *
     * @param x the first value
     * @param y the second value
     * @return the result
     */
    public static long addExactLong(long x, long y) {
        long result = x + y;
        if (((x ^ result) & (y ^ result)) < 0) {
            throw new ArithmeticException("long overflow");
        }
        return result;
    }

    public static int decrementInt(int value) {
        if (value == Integer.MIN_VALUE) {
            throw new ArithmeticException("integer overflow");
        }
        return value - 1;
    }


    public static int subtractExactInt(int x, int y) {
        int result = x - y;
        // Overflow needs operands of opposite sign and a result whose sign differs from x.
        // Example: MIN_VALUE - 1 wraps to MAX_VALUE.
        if (((x ^ result) & (y ^ x)) < 0) {
            throw new ArithmeticException("integer overflow");
        }
        return result;
    }


    public static long decrementLong(long value) {
        if (value == Long.MIN_VALUE) {
            throw new ArithmeticException("long overflow");
        }
        return value - 1;
    }


    public static long subtractExactLong(long x, long y) {
        long result = x - y;
        if (((x ^ y) & (x ^ result)) < 0) {
            throw new ArithmeticException("long overflow");
        }
        return result;
    }


    public static int negateExactInt(int value) {
        // The negation of MIN_VALUE is not representable, because -MIN_VALUE wraps back to
        // MIN_VALUE.
        if (value == Integer.MIN_VALUE) {
            throw new ArithmeticException("integer overflow");
        }
        return -value;
    }


    public static int multiplyExactInt(int x, int y) {
        // The product of two ints always fits in a long, so a round-trip cast exposes any
        // overflow.
        long r = (long) x * (long) y;
        if ((int) r != r) {
            throw new ArithmeticException("integer overflow");
        }
        return (int) r;
    }


    public static long negateExactLong(long value) {
        if (value == Long.MIN_VALUE) {
            throw new ArithmeticException("long overflow");
        }
        return -value;
    }


    public static long multiplyExactLong(long x, long y) {
        long r = x * y;
        long ax = Math.abs(x);
        long ay = Math.abs(y);
        // If both magnitudes are below 2^31, the product is below 2^62 and cannot overflow.
        // Math.abs(MIN_VALUE) stays negative, so it always takes this branch.
        if (((ax | ay) >>> 31 != 0)) {
            // Some bits greater than 2^31 that might cause overflow
            // Check the result using the divide operator
            // and check for the special case of Long.MIN_VALUE * -1
            if (((y != 0) && (r / y != x)) || (x == Long.MIN_VALUE && y == -1)) {
                throw new ArithmeticException("long overflow");
            }
        }
        return r;
    }


    public static int floorDivInt(int x, int y) {
        // y == 0 throws ArithmeticException here. MIN_VALUE / -1 wraps to MIN_VALUE without
        // throwing.
        int r = x / y;
        // if the signs are different and modulo not zero, round down
        if ((x ^ y) < 0 && (r * y != x)) {
            // Example: -7 / 2 truncates to -3. Since -3 * 2 != -7, the result becomes -4.
            r--;
        }
        return r;
    }


    public static int toIntExact(long value) {
        // The value fits only if narrowing to int and widening back gives the same long.
        if ((int) value != value) {
            throw new ArithmeticException("integer overflow");
        }
        return (int) value;
    }


    public static long floorDivLong(long x, long y) {
        long r = x / y;
        // if the signs are different and modulo not zero, round down
        if ((x ^ y) < 0 && (r * y != x)) {
            r--;
        }
        return r;
    }


    public static int floorModInt(int x, int y) {
        // The result takes the sign of y. Example: floorModInt(-7, 2) = -7 - 2 * (-4) = 1.
        int mod = x - y * floorDivInt(x, y);
        return mod;
    }


    public static long floorModLong(long x, long y) {
        return x - y * floorDivLong(x, y);
    }
}
