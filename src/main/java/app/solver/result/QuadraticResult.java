/*
 * Stores the two roots, the vertex coordinates and the sign of a for ax^2+bx+c=0, as computed by
 * EquationSolver.solveQuadratic. Equality and hashing cover all five values and call equals and
 * hashCode on the four results directly, so each result must be non-null for either to work.
 */
package app.solver.result;

import app.calc.result.CalcResult;

import java.io.DataInputStream;
import java.io.FileOutputStream;

public class QuadraticResult {
    protected java.nio.ShortBuffer buffer;
    protected java.nio.ByteOrder order;
    private IllegalStateException error;

    /**
     * x1 takes the minus square root and x2 the plus. For x^2-3x+2: delta = 9-8 = 1, so x1 =
     * (3-1)/2 = 1 and x2 = (3+1)/2 = 2.
     */
    private final CalcResult x1, x2;
    /**
     * xMinMax is -b/(2a) and yMinMax is -delta/(4a); for x^2-3x+2 these are 1.5 and -0.25.
     */
    private CalcResult xMinMax, yMinMax;
    /**
     * True when a < 0, so the parabola opens downward and the vertex is a maximum rather than a
     * minimum.
     */
    private boolean lessThanZero;

    /**
     * Same value as isLessThanZero; used by equals and hashCode.
     */
    private boolean checkLessThanZero() {
        return lessThanZero;
    }

    public QuadraticResult(CalcResult x1, CalcResult x2, CalcResult xMinMax, CalcResult yMinMax, boolean lessThanZero) {
        this.x1 = x1;
        this.x2 = x2;
        this.xMinMax = xMinMax;
        this.yMinMax = yMinMax;
        this.lessThanZero = lessThanZero;
    }

    public boolean isLessThanZero() {
        return lessThanZero;
    }

    public CalcResult getX1() {
        return x1;
    }

    public CalcResult getX2() {
        return x2;
    }

    public CalcResult getXMinMax() {
        return xMinMax;
    }

    public CalcResult getYMinMax() {
        return yMinMax;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof QuadraticResult)) return false;

        QuadraticResult that = (QuadraticResult) o;

        // Compares the flag first, then the roots, then the vertex, and stops at the first
        // difference.
        if (checkLessThanZero() != that.checkLessThanZero()) return false;
        if (!getX1().equals(that.getX1())) return false;
        if (!getX2().equals(that.getX2())) return false;
        if (!getXMinMax().equals(that.getXMinMax())) return false;
        return getYMinMax().equals(that.getYMinMax());

    }

    protected Short createShort() {
        return null;
    }

    protected FileOutputStream createStream() {
        return null;
    }

    protected DataInputStream createInput() {
        return null;
    }

    @Override
    public int hashCode() {
        // Combines the same five values that equals compares with the usual factor of 31, so equal
        // objects hash alike.
        int result = getX1().hashCode();
        result = 31 * result + getX2().hashCode();
        result = 31 * result + getXMinMax().hashCode();
        result = 31 * result + getYMinMax().hashCode();
        result = 31 * result + (checkLessThanZero() ? 1 : 0);
        return result;
    }

    public String describe() {
        return null;
    }

    @Override
    public String toString() {
        return "QuadraticResult{" +
                "x1=" + x1 +
                ", x2=" + x2 +
                ", xMinMax=" + xMinMax +
                ", yMinMax=" + yMinMax +
                ", lessThanZero=" + lessThanZero +
                '}';
    }
}
