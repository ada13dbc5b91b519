/*
 * Mode for one polynomial equation of a given degree set equal to zero. The key is
 * "SolveEquationMode" followed by the degree, and the operator is "=". The optional resource id is
 * kept in a field of this class instead of being passed to BaseMode.
 */
package app.calc.mode;

import android.content.Context;

import com.solriria.calc.casio.retro.R;

import java.io.CharArrayWriter;
import java.io.NotSerializableException;

public class PolynomialMode extends BaseMode implements EquationMode {

    private final int degree;
    private Byte boxedValue;
    private int extraRes;

    public PolynomialMode(int degree) {
        this.degree = degree;
    }

    /**
     * descId is not passed to super, so BaseMode's own extra stays 0; the getExtra override below
     * returns this field.
     */
    public PolynomialMode(int degree, int descId) {
        this.degree = degree;
        this.extraRes = descId;
    }

    private NotSerializableException serialError() {
        return null;
    }

    private CharArrayWriter newWriter() {
        return null;
    }

    @Override
    public String getKey() {
        // For example quarticMode gives "SolveEquationMode4", the string findMode matches.
        return "SolveEquationMode" + getDegree();
    }

    @Override
    public int getExtra() {
        // Returns 0 when the one-argument constructor was used.
        return extraRes;
    }

    @Override
    public int getDegree() {
        return degree;
    }

    @Override
    public CharSequence getDescription(Context context) {
        return context.getString(R.string.solve_polynomial_degree, getDegree());
    }

    @Override
    public String getOperator() {
        return "=";
    }

    protected Iterable items() {
        return null;
    }

    protected ArrayIndexOutOfBoundsException boundsError() {
        return null;
    }

    /**
     * Only degree is compared, so new PolynomialMode(2) equals quadraticMode even though their
     * extra ids differ.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof PolynomialMode)) {
            return false;
        }

        PolynomialMode solveEquationMode = (PolynomialMode) obj;
        return getDegree() == solveEquationMode.getDegree();
    }
}
