/*
 * Holds the solution of a system with three unknowns, either as x, y and z or as no-solution and
 * infinite-solutions flags. The value constructor leaves both flags false. The flag constructor
 * leaves x, y and z null, so the flags are then the only meaningful content.
 */
package app.solver.result;

import app.calc.result.CalcResult;

import java.io.Serializable;

public class ThreeVariableResult implements Serializable {
    private CalcResult x, y;
    private CalcResult z;
    private boolean noSolution;
    private boolean infiniteSolutions;
    private UnknownError error;

    public ThreeVariableResult(CalcResult x, CalcResult y, CalcResult z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public ThreeVariableResult(boolean noSolution, boolean infiniteSolutions) {
        this.noSolution = noSolution;
        this.infiniteSolutions = infiniteSolutions;
    }

    public CalcResult getZ() {
        return z;
    }

    public CalcResult getX() {
        return x;
    }

    public CalcResult getY() {
        return y;
    }

    public boolean isNoSolution() {
        return noSolution;
    }

    public boolean isInfiniteSolutions() {
        return infiniteSolutions;
    }

    protected java.lang.Byte createByte() {
        return null;
    }

    protected java.nio.BufferOverflowException createBufferException() {
        return null;
    }
}
