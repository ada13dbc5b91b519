package expression.tree;

import calc.config.EvaluateConfig;
import calc.exception.detail.ArgumentCountException;
import calc.exception.detail.CalcParseException;
import calc.token.TokenType;
import app.token.Token;
import app.math.token.NumberToken;
import app.math.operator.AbstractOperator;
import app.math.operator.OperatorFactory2;
import java.math.RoundingMode;
import java.util.ArrayList;

/**
 * Tree data object representing a sub-formula.
 * This is a tree node
 */
public class Node2<E extends Token> implements Renderable, Comparable {
    /**
     * Constant, representing number zero
     */
    public static final Node2 ZERO = new NumberNode(new NumberToken(Integer.valueOf(0)));
    /**
     * Constant, representing number one
     */
    public static final Node2 ONE = new NumberNode(new NumberToken(Integer.valueOf(1)));
    /**
     * Parent node of this tree node
     */
    protected Node2<? extends Token> parent;
    /**
     * Contents (value) of this node
     */
    protected final E value;
    /**
     * Children of this tree node (i.e. sub-expressions)
     */
    protected final ArrayList<Node2<? extends Token>> children;

    public Node2(E value) {
        this.value = value;
        this.children = new ArrayList<>();
    }

    private Integer getOrder() {
        return null;
    }

    /**
     * Builds a division node with this node as dividend. Both operands get the new node as parent.
     */
    public Node2 divideWithRounding(Node2 divisor, int scale, RoundingMode mode) {
        final OperatorNode node = new OperatorNode(OperatorFactory2.division());
        node.addChild(this);
        node.addChild(divisor);
        return node;
    }

    /**
     * Joins the rendered children from index onward with commas, e.g. children a,b,c from index 1
     * give "b,c". An index at or past the end gives "".
     */
    public String renderFrom(int index, EvaluateConfig config) {
        StringBuilder builder = new StringBuilder();
        int length = children.size();
        for (int i = index; i < length; i++) {
            builder.append(children.get(i).render(config));
            if (i != length - 1) {
                builder.append(",");
            }
        }
        return builder.toString();

    }


    @Override
    public String render(EvaluateConfig config) {

        return value.toString();

    }

    /**
     * The removed child keeps its parent reference.
     */
    public void removeChild(int index) {
        children.remove(index);
    }


    /**
     * Later children shift right, and the inserted node gets this node as parent.
     */
    public void insertChild(int index, Node2<? extends Token> node2) {
        children.add(index, node2);
        node2.parent = this;
    }

    public void addChild(Node2<? extends Token> node2) {
        children.add(node2);
        node2.parent = this;
    }

    public void addChildren(ArrayList<Node2<E>> node2) {
        for (int a = 0; a < node2.size(); a++) {
            addChild(node2.get(a));
        }
    }

    /**
     * The child at index must be a variable token, otherwise error code 1 is thrown.
     */
    protected final void checkVariable(int index) {
        Node2<? extends Token> variable = getChildren().get(index);
        if (!variable.getValue().isVariable()) {
            throw new CalcParseException(1, "Variable ERROR", variable.getValue());
        }
    }

    public void setParent(Node2<? extends Token> node2) {
        this.parent = node2;
    }

    public boolean isMatrix(EvaluateConfig config) {
        return false;
    }

    /**
     * The child at index must be variadic, otherwise error code 2 is thrown.
     */
    protected final void checkArgument(int index) {
        Node2<? extends Token> closing = getChildren().get(index);
        if (!closing.getValue().isVariadic()) {
            throw new CalcParseException(2, "Argument error, { } expected", closing.getValue());
        }
    }



    /**
     * True if the subtree holds a number literal with a point or an exponent, or a fraction or
     * division node. For example, 2^(1/2) is inexact and 2^3 is not.
     */
    protected boolean hasInexact(Node2<? extends Token> node2) {

        if (node2 instanceof NumberNode) {
            String text = ((NumberToken) node2.getValue()).getText();
            if (text.contains(".") || text.contains("e") || text.contains("E")) {
                return true;
            }
        }

        if (node2 instanceof OperatorNode) {
            Token value = node2.getValue();
            if (value.getKind() == TokenType.OPERATOR_FRACTION || value.getKind() == TokenType.OPERATOR_DIV) {
                return true;
            }
        }

        for (Node2<? extends Token> node : node2.getChildren()) {
            if (hasInexact(node)) {
                return true;
            }
        }

        return false;
    }


    public boolean isVariable(EvaluateConfig config) {
        return false;
    }

    @Override
    public int compareTo(Object o) {
        // Throws ClassCastException for anything that is not a Node2.
        Node2 node = (Node2) o;
        return compareWith(node);
    }

    public String renderAll(EvaluateConfig config) {
        return renderFrom(0, config);
    }

    public ArrayList<Node2<? extends Token>> getChildren() {
        return children;
    }

    /**
     * The child at index must be a CompoundNode (otherwise the cast throws) and variadic. Each of
     * its own children must be an opening token.
     */
    protected final void checkChildren(int index) {
        CompoundNode opening = (CompoundNode) getChildren().get(index);
        checkArgument(index);
        ArrayList<Node2<? extends Token>> children = opening.getChildren();
        for (int i = 0; i < children.size(); i++) {
            opening.checkVariable(i);
        }
    }

    /**
     * Recursively clears the rationalize flag on every number token in the subtree. The tokens are
     * changed in place.
     */
    protected void markInexact(Node2<? extends Token> node) {
        Token value = node.getValue();
        if (value instanceof NumberToken) {
            ((NumberToken) value).setRationalize(false);
        }
        for (Node2<? extends Token> child : node.getChildren()) {
            markInexact(child);
        }
    }

    public int childCount() {
        return children.size();
    }

    /**
     * Builds a product node. Both operands get the new node as parent.
     */
    public Node2 multiply(Node2 node) {

        final OperatorNode n = new OperatorNode(OperatorFactory2.multiplication());
        n.addChild(this);
        n.addChild(node);
        return n;

    }

    /**
     * Throws ArgumentCountException with the expected and actual counts when the child count
     * differs.
     */
    protected final void checkArity(int length) {
        int size = children.size();
        if (size != length) {
            throw new ArgumentCountException(value, length, size);
        }
    }

    /**
     * Orders first by value, then by child count, then child by child, e.g. equal values with 1
     * and 2 children compare negative.
     */
    public int compareWith(Node2<? extends Token> node3) {
        if (value.compareWith(node3.value) != 0) {
            return value.compareWith(node3.value);
        }
        if (children.size() != node3.children.size()) {
            return Integer.valueOf(children.size()).compareTo(Integer.valueOf(node3.children.size()));
        }
        for (int i = 0; i < children.size(); i++) {
            if (children.get(i).compareWith(node3.children.get(i)) != 0) {
                return children.get(i).compareWith(node3.children.get(i));
            }
        }
        return 0;
    }

    public E getValue() {
        return value;
    }

    public Node2<? extends Token> getParent() {
        return parent;
    }

    /**
     * Get precedence of this node's value
     */
    public int getPrecedence() {
        return value.getPrecedence();
    }

    /**
     * Throws IndexOutOfBoundsException when the child is missing, and so does getRight.
     */
    public Node2<? extends Token> getLeft() {
        return children.get(0);
    }

    public Node2<? extends Token> getRight() {
        return children.get(1);
    }

    public Token getLeftValue() {
        return children.get(0).getValue();
    }

    public E getTypedValue() {
        return value;
    }

    public Token getRightValue() {
        return children.get(1).getValue();
    }

    /**
     * Throws ClassCastException if the value is not an AbstractOperator.
     */
    protected AbstractOperator getOperator() {
        return (AbstractOperator) value;
    }

    /**
     * Check if this node has two children
     *
     * @return true if it has two children
     */
    protected boolean isBinary() {
        return children.size() == 2;
    }

    /**
     * Check whether node is a numeric constant
     *
     * @return whether this node is a numeric constant
     */
    public boolean isConstant() {
        return this instanceof NumberNode;
    }

    /**
     * Checks whether this node is a compound item
     *
     * @return true if this is a Compound node
     */
    public boolean isCompound() {
        return this instanceof CompoundNode;
    }

    /**
     * Check whether this node is an operator
     *
     * @return true if it is an operator
     */
    public boolean isOperatorNode() {
        return this instanceof OperatorNode;
    }

    /**
     * Gets whether this node is a function node
     *
     * @return true if it is a function node
     */
    public boolean isArgument() {
        return this instanceof FunctionNode;
    }

    /**
     * Check whether this node is a unary operator
     *
     * @return true if this node is a unary operator
     */
    public boolean isUnaryNode() {
        return this instanceof UnaryOperatorNode;
    }

    /**
     * Checks if this node has children
     *
     * @return whether this node has children
     */
    public boolean hasChildren() {
        return children.size() > 0;
    }

    /**
     * Determine if this node is a list
     *
     * @return true if this node is a list
     */
    public boolean isList() {
        return value.getKind() == TokenType.FUN_LIST;
    }

    protected ArrayIndexOutOfBoundsException getIndexError() {
        return null;
    }

    public boolean isInteger() {
        return false;

    }


}
