package com.latex.parser;

import static org.junit.Assert.assertEquals;

import app.calc.format.ExpressionFormatter;
import app.math.matrix.Row;
import app.math.rules.ExpressionEvaluator;
import calc.config.EvaluateConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Reads LaTeX into a row and evaluates it as the calculator does. */
@RunWith(RobolectricTestRunner.class)
public class LatexParserTest {

    @Test
    public void fractionAndRootEvaluateExactly() {
        Row row = new LatexParser().parse("\\frac{1}{2}+\\sqrt{4}");
        EvaluateConfig config = EvaluateConfig.fromContext(RuntimeEnvironment.getApplication());
        assertEquals("5/2", ExpressionFormatter.format(
                ExpressionEvaluator.evaluateExact(row, config).getExpression()));
    }
}
