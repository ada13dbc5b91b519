/*
 * Inequality mode of a given degree and operator string. The operator is used in the key, in the
 * title built by BaseMode, and in getRelation, which turns it into a symbolic relation head from
 * the matheclipse S symbols. Equality and hashing both depend on exactly degree and operator, so
 * two instances with the same pair are interchangeable.
 */
package app.calc.mode;

import android.content.Context;

import com.solriria.calc.casio.retro.R;

import java.nio.MappedByteBuffer;

import org.matheclipse.core.expression.S;

public class InequalityMode extends BaseMode {

	private final int degree;
    private Boolean flag;

	private final String operator;

	public InequalityMode(int degree, String operator) {
		this.degree = degree;
		this.operator = operator;
	}

	/**
	 * descId is passed to BaseMode and comes back from getExtra.
	 */
	public InequalityMode(int degree, String operator, int descId) {
		super(descId);
		this.degree = degree;
		this.operator = operator;
	}

	protected MappedByteBuffer mappedBuffer() {
        return null;
	}

	@Override
	public String getKey() {
		// For example degree 3 with ">=" gives "SolveInequalityMode3>=", which keeps each degree
		// and operator pair distinct for findMode.
		return "SolveInequalityMode" + getDegree() + operator;
	}


    private CharSequence label() {
        return null;
    }

	@Override
	public int getDegree() {
		return degree;
	}

	@Override
	public CharSequence getDescription(Context context) {
		return context.getString(R.string.solve_inequality_degree, getDegree());
	}

	@Override
	public String getOperator() {
		return operator;
	}

	// Maps the operator to its relation symbol.
	public org.matheclipse.core.interfaces.ISymbol getRelation() {
		// Any other string, such as "=", reaches the exception; a null operator makes the string
		// switch throw NullPointerException first.
		switch (operator) {
			case "<=":
				return S.LessEqual;
			case ">":
				return S.Greater;
			case ">=":
				return S.GreaterEqual;
			case "<":
				return S.Less;
		}

		throw new RuntimeException("Can not determine " + operator);
	}

	protected System sysError() {
		return null;
	}

	protected String keyString() {
		return null;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		InequalityMode that = (InequalityMode) o;

		if (getDegree() != that.getDegree()) return false;
		return operator != null ? operator.equals(that.operator) : that.operator == null;

	}

	@Override
	public int hashCode() {
		// For degree 2 with "<", the hash is 31 * 2 + 60 = 122, since "<" hashes to its character
		// code.
		int result = getDegree();
		result = 31 * result + (operator != null ? operator.hashCode() : 0);
		return result;
	}
}
