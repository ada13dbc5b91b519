package com.soltavik.comparator;

public class LongCompare {
    /**
     * Compares two {@code long} values numerically. The value returned is
     * identical to what would be returned by:
     * <pre>
     *    Long.valueOf(x).compareTo(Long.valueOf(y))
     * </pre>
     *
     * @param x the first {@code long} to compare
     * @param y the second {@code long} to compare
     * @return the value {@code 0} if {@code x == y};
     * a value less than {@code 0} if {@code x < y}; and
     * a value greater than {@code 0} if {@code x > y}
     */
    public static int compareLongs(long x, long y) {
        // Returns exactly -1, 0 or 1. Unlike (int) (x - y), this cannot go wrong. Example: x =
        // MIN_VALUE, y = 1 would wrap to a positive difference.
        return (x < y) ? -1 : ((x == y) ? 0 : 1);
    }
}
