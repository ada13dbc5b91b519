/*
 * Implements RealFunction as the identity, returning x unchanged, and its four create methods each
 * return null.
 */
package graph.grid;

public class IdentityFunction implements RealFunction {
    @Override
    public double evaluate(double x) {
        return x;
    }

    protected IndexOutOfBoundsException createOutOfBounds() {
        return null;
    }

    public UnknownError createUnknown() {
        return null;
    }

    protected Error createError() {
        return null;
    }

    protected SecurityException createSecurity() {
        return null;
    }
}
