/*
 * Stand-in for the base-N evaluator's expression class (package com.d.a, a customised copy of
 * EvalEx whose source is not published). This is a stand-in: a thin adapter over EvalEx 2.7
 * (com.udojava.evalex.Expression), which does all parsing and evaluation; the adapter only passes
 * the bit width on to the operators and functions registered on it.
 */
package com.d.a;

import app.calc.base.Calculator;

import com.udojava.evalex.AbstractOperator;
import com.udojava.evalex.AbstractUnaryOperator;
import com.udojava.evalex.Expression;
import com.udojava.evalex.LazyOperator;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * An EvalEx expression evaluated for one integer bit width. Bit-width operators (c_2) and
 * functions (a_2) added to it are bound to that width.
 */
public class f_2 extends Expression {
    /** The width passed to every bound operator and function. */
    private final Calculator.BitWidth bitWidth;

    /**
     * Creates an expression. It computes with 34 significant digits, so 64-bit values keep every
     * digit (EvalEx's default of 7 would round them).
     *
     * @param expression the expression text, numbers in decimal
     * @param bitWidth   the width passed to the operators and functions
     */
    public f_2(String expression, Calculator.BitWidth bitWidth) {
        super(expression, MathContext.DECIMAL128);
        this.bitWidth = bitWidth;
    }

    /**
     * Adds a bit-width operator, bound to this expression's width. An operator with the same
     * symbol is replaced.
     *
     * @return the operator passed in
     */
    public c_2 addOperator(c_2 operator) {
        addOperator(operator.bind(bitWidth));
        return operator;
    }

    /**
     * Adds a bit-width function, bound to this expression's width. A function with the same name
     * is replaced. (The nested class a_2 is the binary operator, hence the full name here.)
     *
     * @return the function passed in
     */
    public com.d.a.a_2 addFunction(com.d.a.a_2 function) {
        addFunction(function.bind(bitWidth));
        return function;
    }

    /**
     * A binary operator computed at a bit width, such as a << b.
     */
    public abstract static class a_2 extends c_2 {
        /**
         * Describes a binary operator.
         *
         * @param oper       the operator's symbol
         * @param precedence its binding strength
         * @param leftAssoc  whether it groups from the left
         */
        public a_2(String oper, int precedence, boolean leftAssoc) {
            super(oper, precedence, leftAssoc);
        }

        /**
         * Computes v1 (operator) v2.
         *
         * @param v1       the left operand
         * @param v2       the right operand
         * @param bitWidth the width of the integers being computed with
         * @return the result
         */
        public abstract BigDecimal a(BigDecimal v1, BigDecimal v2, Calculator.BitWidth bitWidth);

        /**
         * Wraps this operator as an EvalEx binary operator at the given width.
         */
        @Override
        LazyOperator bind(final Calculator.BitWidth bitWidth) {
            return new AbstractOperator(oper, precedence, leftAssoc) {
                @Override
                public BigDecimal eval(BigDecimal v1, BigDecimal v2) {
                    assertNotNull(v1, v2);
                    return a(v1, v2, bitWidth);
                }
            };
        }
    }

    /**
     * A prefix operator computed at a bit width, such as ~a.
     */
    public abstract static class i extends c_2 {
        /**
         * Describes a prefix operator.
         *
         * @param oper       the operator's symbol
         * @param precedence its binding strength
         * @param leftAssoc  whether it groups from the left
         */
        public i(String oper, int precedence, boolean leftAssoc) {
            super(oper, precedence, leftAssoc);
        }

        /**
         * Computes (operator) v.
         *
         * @param v        the operand
         * @param bitWidth the width of the integers being computed with
         * @return the result
         */
        public abstract BigDecimal a(BigDecimal v, Calculator.BitWidth bitWidth);

        /**
         * Wraps this operator as an EvalEx unary operator at the given width.
         */
        @Override
        LazyOperator bind(final Calculator.BitWidth bitWidth) {
            return new AbstractUnaryOperator(oper, precedence, leftAssoc) {
                @Override
                public BigDecimal evalUnary(BigDecimal v) {
                    assertNotNull(v);
                    return a(v, bitWidth);
                }
            };
        }
    }
}
