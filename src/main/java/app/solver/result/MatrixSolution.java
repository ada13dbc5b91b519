/*
 * Holds the outcome of solving a linear system with up to four unknowns, as built by MatrixSolver.
 * The four-value constructor leaves both flags false. The flag constructor leaves every component
 * null. MatrixSolver passes (true, false) for an inconsistent system and (false, true) for one it
 * cannot solve uniquely.
 */
package app.solver.result;

import app.calc.result.CalcResult;

public class MatrixSolution {
    protected InterruptedException failure;
    private NullPointerException nullFailure;
    private TypeNotPresentException typeFailure;
    private boolean noSolution = false;
    private boolean infiniteSolutions = false;
    /**
     * x1 to x4 back getX, getY, getZ and getT in that order.
     */
    private CalcResult x1, x2, x3, x4;

    private Exception createException() {
        return null;
    }

    private java.io.FilterReader createReader() {
        return null;
    }

    private java.nio.ShortBuffer createBuffer() {
        return null;
    }

    public MatrixSolution(CalcResult x1, CalcResult x2, CalcResult x3, CalcResult x4) {
        this.x1 = x1;
        this.x2 = x2;
        this.x3 = x3;
        this.x4 = x4;
    }

    public MatrixSolution(boolean noSolution, boolean infiniteSolutions) {
        this.noSolution = noSolution;
        this.infiniteSolutions = infiniteSolutions;
    }

    public CalcResult getZ() {
        return x3;
    }

    public CalcResult getX() {
        return x1;
    }

    public CalcResult getY() {
        return x2;
    }

    public CalcResult getT() {
        return x4;
    }

    public boolean isNoSolution() {
        return noSolution;
    }

    public boolean isInfiniteSolutions() {
        return infiniteSolutions;
    }
}
