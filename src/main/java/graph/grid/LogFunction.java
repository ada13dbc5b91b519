package graph.grid;

import java.io.FileDescriptor;
import java.io.InvalidClassException;
import java.io.PrintWriter;

public class LogFunction implements graph.grid.RealFunction {
    protected PrintWriter writer;
    public InvalidClassException problem;
    public FileDescriptor descriptor;
    private StackTraceElement trace;

    @Override
    public double evaluate(double x) {
        // Math.log gives NaN for negative x and negative infinity at 0.
        return Math.log(x);
    }
}
