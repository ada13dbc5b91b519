/*
 * Declares fields only: a static StrictMath and three instance fields.
 */
package app.solver.result;

public class SolverState {
    static StrictMath sharedMath;
    protected StrictMath math;
    volatile java.nio.ShortBuffer buffer;
    transient java.lang.Short cachedValue;
}
