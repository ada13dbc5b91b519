/*
 * Stand-in for the JCM library's Variable class (Java Components for Mathematics, package
 * edu.hws.jcm.data), which the project knows only under the obfuscated name e.a.a.a.r. This is a
 * stand-in: parsing and evaluation are handed on to Symja (see k and d_2).
 */
package e.a.a.a;

/**
 * A named variable with a current value. Once added to a parser (k), expressions that parser
 * reads may use its name, and they evaluate with the value it holds at that moment.
 */
public class r {
    /** The name used in expression text. */
    private final String name;
    /** The current value; NaN until one is set. */
    private volatile double value = Double.NaN;

    /**
     * Creates a variable.
     *
     * @param name the name used in expression text, such as "x"
     */
    public r(String name) {
        this.name = name;
    }

    /**
     * Sets the variable's value (JCM's setVal).
     */
    public void a(double value) {
        this.value = value;
    }

    /**
     * The current value.
     */
    double value() {
        return value;
    }

    /**
     * The name used in expression text.
     */
    String name() {
        return name;
    }
}
