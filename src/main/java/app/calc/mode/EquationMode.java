/*
 * A mode that also reports a polynomial degree and the relation operator written after it.
 */
package app.calc.mode;

public interface EquationMode extends Mode {

	int getDegree();

	String getOperator();


}
