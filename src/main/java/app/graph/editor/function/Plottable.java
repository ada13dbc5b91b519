package app.graph.editor.function;

/**
 * A curve y = f(x) that can be evaluated and differentiated at any x, so the view can trace it,
 * draw its tangent and find its roots.
 */
public interface Plottable extends Drawable2 {
    /**
     * The value f(x); NaN where f is undefined.
     */
    double evaluate(double x);

    /**
     * The slope f'(x); NaN where it is undefined.
     */
    double evaluateDerivative(double x);

    /**
     * The text the function was parsed from, such as "x^2".
     */
    String getFunctionString();
}
