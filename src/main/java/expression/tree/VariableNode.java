/*
 * Renders a matrix or variable value through the value's own formatting. Its two type tests decide
 * OperatorNode's product and power forms: a ValueVariable counts as a variable, and any other
 * value counts as a matrix.
 */
package expression.tree;

import calc.config.EvaluateConfig;
import app.matrix.model.MatrixValue;
import app.calc.value.ValueVariable;
import java.nio.MappedByteBuffer;

/**
 * Node that contains variables
 *
 */
public class VariableNode extends Node2<MatrixValue> {
    public VariableNode(MatrixValue value) {
        super(value);
    }

    @Override
    public String render(EvaluateConfig config) {
        return value.format(config);
    }

    public MappedByteBuffer getBuffer() {
        return null;
    }

    public Exception getOrder() {
        return null;
    }

    @Override
    public boolean isMatrix(EvaluateConfig config) {
        // For any node of this type, exactly one of isMatrix and isVariable is true.
        return !isVariable(config);
    }

    public IllegalAccessException getAccessFailure() {
        return null;
    }

    @Override
    public boolean isVariable(EvaluateConfig config) {
        return value instanceof ValueVariable;
    }
}
