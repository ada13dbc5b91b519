/*
 * Stand-in for the base-N evaluator's function base class (package com.d.a, a customised copy of
 * EvalEx whose source is not published). This is a stand-in: a thin adapter over EvalEx 2.7
 * (com.udojava.evalex), which does all parsing and evaluation.
 */
package com.d.a;

import app.calc.base.Calculator;

import com.udojava.evalex.AbstractFunction;
import com.udojava.evalex.Function;

import java.math.BigDecimal;
import java.util.List;

/**
 * A named function whose result depends on the integer bit width, such as RotateLeft(x, n).
 */
public abstract class a_2 {
    /** The function's name as written in expressions. */
    private final String name;
    /** How many arguments it takes; -1 means any number. */
    private final int numParams;
    /** Whether it returns a truth value (EvalEx's booleanFunction flag). */
    private final boolean booleanFunction;

    /**
     * Describes a function.
     *
     * @param name            the name used in expressions
     * @param numParams       the number of arguments, or -1 for any number
     * @param booleanFunction whether the result is a truth value
     */
    public a_2(String name, int numParams, boolean booleanFunction) {
        this.name = name;
        this.numParams = numParams;
        this.booleanFunction = booleanFunction;
    }

    /**
     * Computes the function's value.
     *
     * @param parameters the evaluated arguments, in order
     * @param bitWidth   the width of the integers being computed with
     * @return the result
     */
    public abstract BigDecimal a(List<BigDecimal> parameters, Calculator.BitWidth bitWidth);

    /**
     * Wraps this function as an EvalEx function that evaluates at the given bit width.
     */
    Function bind(final Calculator.BitWidth bitWidth) {
        return new AbstractFunction(name, numParams, booleanFunction) {
            @Override
            public BigDecimal eval(List<BigDecimal> parameters) {
                return a(parameters, bitWidth);
            }
        };
    }
}
