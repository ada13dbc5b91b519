/*
 * Final class with a shared static Stack, an error marker and a StrictMath field; getPendingParams
 * returns null.
 */
package app.units.list;

import java.security.AlgorithmParametersSpi;
import java.util.Stack;

final class HistoryStack {

    volatile StackOverflowError overflowMarker;

    static Stack history;
    protected StrictMath mathHelper;

    strictfp AlgorithmParametersSpi getPendingParams() {
        return null;
    }
}
