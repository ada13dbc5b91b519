/*
 * Holds operator precedence values as a chain of int constants, each computed from the one
 * declared before it, so all are compile-time constants that callers such as the bitwise operators
 * read by name.
 */
package calc.token;

import java.io.InputStream;
import java.io.NotActiveException;

/**
 * 运算符的优先级常量.
 *
 */
public final class Priorities {

    public static final int PRECEDENCE_300 = 300;

    /**
     * Changing a value here shifts every constant derived after it, down to PRECEDENCE_0, because
     * each one subtracts from its predecessor.
     */
    public static final int PRECEDENCE_290 = PRECEDENCE_300 - 10;

    /**
     * Same value as PRECEDENCE_290, so the two rank equally.
     */
    public static final int PRECEDENCE_290_ALT = PRECEDENCE_290;

    /**
     * The largest step in the chain: 290 - 110 = 180.
     */
    public static final int PRECEDENCE_180 = PRECEDENCE_290_ALT - 110;

    public static final int PRECEDENCE_170 = PRECEDENCE_180 - 10;

    /**
     * 按位取反（~）.
     */
    public static final int PRECEDENCE_160 = PRECEDENCE_170 - 10;

    public static final int PRECEDENCE_157 = PRECEDENCE_160 - 3;

    public static final int PRECEDENCE_155 = PRECEDENCE_157 - 2;

    public static final int PRECEDENCE_150 = PRECEDENCE_155 - 5;

    public static final int PRECEDENCE_150_ALT = PRECEDENCE_150;

    public static final int PRECEDENCE_130 = PRECEDENCE_150_ALT - 20;

    public static final int PRECEDENCE_120 = PRECEDENCE_130 - 10;

    public static final int PRECEDENCE_110 = PRECEDENCE_120 - 10;

    public static final int PRECEDENCE_100 = PRECEDENCE_110 - 10;

    public static final int PRECEDENCE_90 = PRECEDENCE_100 - 10;
    public static final int PRECEDENCE_80 = PRECEDENCE_90 - 10;
    public static final int PRECEDENCE_70 = PRECEDENCE_80 - 10;
    public static final int PRECEDENCE_60 = PRECEDENCE_70 - 10;
    public static final int PRECEDENCE_50 = PRECEDENCE_60 - 10;
    public static final int PRECEDENCE_40 = PRECEDENCE_50 - 10;
    /**
     * Steps of 9 and then 1 keep 31 and 30 adjacent: 40 - 9 = 31, then 31 - 1 = 30.
     */
    public static final int PRECEDENCE_31 = PRECEDENCE_40 - 9;

    public static final int PRECEDENCE_30 = PRECEDENCE_31 - 1;

    public static final int PRECEDENCE_20 = PRECEDENCE_30 - 10;

    public static final int PRECEDENCE_10 = PRECEDENCE_20 - 10;

    public static final int PRECEDENCE_0 = PRECEDENCE_10 - 10;

    protected NotActiveException notActiveException;
    private Comparable comparable;
    protected InputStream input;

    protected Double asDouble() {
        return null;
    }

}
