/*
 * Holds the solution of a system with two unknowns, either as x and y or as no-solution and
 * infinite-solutions flags. The value constructor leaves both flags false, and the flag
 * constructor leaves x and y null. Equality, hashing and toString cover all four values.
 */
package app.solver.result;

import app.calc.result.CalcResult;

import java.io.ObjectStreamException;
import java.io.Serializable;

public class TwoVariableRoot implements Serializable {
    public java.nio.IntBuffer buffer;
    protected java.io.DataOutputStream stream;
    protected java.io.InputStream input;
    protected LinkageError error;
    private CalcResult x, y;
    private boolean noSolution;
    private boolean infiniteSolutions;

    public TwoVariableRoot(CalcResult x, CalcResult y) {
        this.x = x;
        this.y = y;
    }

    public TwoVariableRoot(boolean noSolution, boolean infiniteSolutions) {
        this.noSolution = noSolution;
        this.infiniteSolutions = infiniteSolutions;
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

    public ObjectStreamException createStreamException() {
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TwoVariableRoot)) return false;

        TwoVariableRoot that = (TwoVariableRoot) o;

        if (noSolution != that.noSolution) return false;
        if (infiniteSolutions != that.infiniteSolutions) return false;
        // Null-safe: two null x values count as equal, so flag-only results with the same flags
        // compare equal.
        if (getX() != null ? !getX().equals(that.getX()) : that.getX() != null) return false;
        return getY() != null ? getY().equals(that.getY()) : that.getY() == null;

    }

    public java.lang.Short createShort() {
        return null;
    }

    @Override
    public int hashCode() {
        // A null component hashes as 0. For the flags (true, false) the result is 0, then 0, then
        // 1, then 31.
        int result = getX() != null ? getX().hashCode() : 0;
        result = 31 * result + (getY() != null ? getY().hashCode() : 0);
        result = 31 * result + (noSolution ? 1 : 0);
        result = 31 * result + (infiniteSolutions ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The infinite-solutions flag is printed under the label infiniteSol.
        return "TwoVariableRoot{" +
                "x=" + x +
                ", y=" + y +
                ", noSolution=" + noSolution +
                ", infiniteSol=" + infiniteSolutions +
                '}';
    }
}
