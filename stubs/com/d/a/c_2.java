/*
 * Stand-in for the base-N evaluator's operator base class (package com.d.a, a customised copy of
 * EvalEx whose source is not published). This is a stand-in: a thin adapter over EvalEx 2.7
 * (com.udojava.evalex), which does all parsing and evaluation.
 */
package com.d.a;

import app.calc.base.Calculator;

import com.udojava.evalex.LazyOperator;

/**
 * An operator whose result depends on the integer bit width. It holds what EvalEx needs to know
 * about the operator (symbol, precedence, associativity); f_2 binds it to one expression's width.
 */
public abstract class c_2 {
    /** The operator's symbol, such as "<<". */
    final String oper;
    /** Binding strength; a higher number binds tighter (EvalEx's + is 20, * is 30). */
    final int precedence;
    /** Whether operators of equal precedence group from the left. */
    final boolean leftAssoc;

    /**
     * Describes an operator.
     *
     * @param oper       the operator's symbol
     * @param precedence its binding strength
     * @param leftAssoc  whether it groups from the left
     */
    c_2(String oper, int precedence, boolean leftAssoc) {
        this.oper = oper;
        this.precedence = precedence;
        this.leftAssoc = leftAssoc;
    }

    /**
     * Wraps this operator as an EvalEx operator that evaluates at the given bit width.
     */
    abstract LazyOperator bind(Calculator.BitWidth bitWidth);
}
