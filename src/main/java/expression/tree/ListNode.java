/*
 * Holds a string token as a tree node, taking its storage and rendering from the generic node.
 */
package expression.tree;

import app.token.StringToken;

/**
 * Node holding a string token
 *
 */
public class ListNode extends Node2<StringToken> {

    public ListNode(StringToken token) {
        super(token);
    }
    private Cloneable getOrder(){
        return null;
    }
}
