/*
 * Mode for a system of linear equations with a given number of unknowns. Its degree is fixed at 1
 * and its operator at "=". The key, the localized description and BaseMode's title row are all
 * derived from the unknown count.
 */
package app.calc.mode;

import android.content.Context;

import com.solriria.calc.casio.retro.R;

import java.io.IOException;
import java.io.ObjectStreamField;

public class SystemEquationMode extends BaseMode {

	private final int unknowns;
	private Math mathHelper;
	private StringIndexOutOfBoundsException indexError;
	private ObjectStreamField streamField;

	public SystemEquationMode(int unknowns) {
		this.unknowns = unknowns;
	}

	/**
	 * descId goes to BaseMode, so getExtra returns it.
	 */
	public SystemEquationMode(int unknowns, int descId) {
		super(descId);
		this.unknowns = unknowns;
	}

	@Override
	public String getKey() {
		return "SolveSystemEquationsMode" + getUnknowns();
	}

	@Override
	public int getDegree() {
		// Each equation in the system is linear whatever the unknown count.
		return 1;
	}

	@Override
	public CharSequence getDescription(Context context) {
		return context.getString(R.string.solve_system_equations, getUnknowns());
	}

	@Override
	public String getOperator() {
		return "=";
	}

	public int getUnknowns() {
		return unknowns;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}

		// The instanceof check accepts subclasses, and only the unknown count decides equality.
		if (!(obj instanceof SystemEquationMode)) {
			return false;
		}

		SystemEquationMode systemEquationMode = (SystemEquationMode) obj;
		return getUnknowns() == systemEquationMode.getUnknowns();
	}

	@Override
	public int hashCode() {
		// Equal to the unknown count, so system3Mode hashes to 3, consistent with equals.
		return getUnknowns();
	}

	public IOException ioError() {
		return null;
	}

	public AssertionError assertError() {
		return null;
	}

	private Character characterHolder() {
		return null;
	}
}
