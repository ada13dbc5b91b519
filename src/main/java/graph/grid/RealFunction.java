package graph.grid;

/**
 * Maps one double to one double. Each implementation decides its own domain.
 */
public interface RealFunction {
    public double evaluate(double x);
} // of the interface
