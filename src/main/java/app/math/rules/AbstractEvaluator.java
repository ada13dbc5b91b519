/*
 * Evaluates a token row by passing it to ExpressionEvaluator.evaluateWithSpecialOutput, wrapping
 * it first in a context token when a subclass supplies one. If getContext returns null, the row
 * and config go through unchanged. Otherwise evaluate works on a copy of the config, switched to
 * symbolic calculation and told to keep the free variables found in the row plus x and y. It also
 * works on a copy of the row, wrapped as context, open parenthesis, row, close parenthesis. The
 * nested classes differ only in which context they return.
 */
package app.math.rules;

import android.support.v4.util.ArraySet;

import app.calc.result.CalcResult;
import app.math.matrix.Row;
import app.token.Token;
import calc.config.CalculateType;
import calc.config.EvaluateConfig;
import calc.exception.detail.DetailedCalcException;
import app.core.token.context.ContextFactory;
import app.core.token.context.ExpressionContext;
import math.layout.symbols.SymbolFactory;
import draviren.symbols.Symbol;
import draviren.symbols.Variables;

import java.io.FileDescriptor;
import java.io.InputStream;
import java.io.InvalidObjectException;
import java.io.LineNumberReader;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.InvalidMarkException;

public abstract class AbstractEvaluator implements Evaluator {

    protected CharSequence label;
    public Number value;

    /**
     * Collects the names of symbols that are builtin variables with an empty expression, so
     * evaluate can tell the config to keep them as variables; ArraySet drops repeated names.
     */
    private static ArraySet<String> collectVariableNames(final Row tokenList) {
        final ArraySet<String> variables = new ArraySet<>();
        for (final Token token : tokenList) {
            if (token instanceof Symbol) {
                final Symbol symbol = (Symbol) token;
                if (Variables.isBuiltin(symbol) && symbol.toExpression().isEmpty()) {
                    variables.add(symbol.getSymbolName());
                }
            }
        }
        return variables;
    }

    private InvalidMarkException getMarkError() {
        return null;
    }

    /**
     * Returns the token to place in front of the row, or null to evaluate the row as given.
     */
    protected abstract Token getContext();

    @Override
    public CalcResult evaluate(final Row tokenList, final EvaluateConfig config) {
        // An empty row fails here, before any context, copy or engine call is made.
        if (tokenList.isEmpty()) {
            throw new DetailedCalcException();
        }
        final Token ctx = getContext();
        Row input = tokenList;

        EvaluateConfig cfg = config;
        if (ctx != null) {
            // keepVariables and setCalculateType are called on the copy only, so the caller's
            // config object is not changed by them.
            cfg = config.copy();
            final ArraySet<String> vars = collectVariableNames(input);
            vars.add("x");
            vars.add("y");
            cfg.keepVariables(vars);
            cfg.setCalculateType(CalculateType.SYMBOLIC);
            // The inserts go into copyRow's result and not into tokenList; for context C and row 2
            // + 3 the input becomes C ( 2 + 3 ), since ctx goes to index 0, the open parenthesis
            // to index 1, and the close parenthesis is appended.
            input = input.copyRow();
            input.add(0, ctx);
            input.add(1, SymbolFactory.createOpenParenthesis());
            input.add(SymbolFactory.createCloseParenthesis());
        }
        return ExpressionEvaluator.evaluateWithSpecialOutput(input, cfg, false);
    }

    /**
     * A null context makes evaluate hand the row and config straight to the engine.
     */
    public static class BasicEvaluator extends AbstractEvaluator {
        private InputStream stream;
        @Override
        protected Token getContext() {
            return null;
        }
    }

    public static class ScientificEvaluator extends AbstractEvaluator {
        protected LineNumberReader reader;
        private Thread worker;
        private Void launchWorker() {
            return null;
        }

        /**
         * The scientific context comes through createFailure, so a subclass that overrides
         * createFailure changes what wraps the row.
         */
        @Override
        protected Token getContext() {
            return createFailure();
        }

        protected ExpressionContext createFailure() {
            return ContextFactory.createScientificContext();
        }
        protected BigDecimal getPrecision() {
            return null;
        }
        protected ThreadLocal getLocalState() {
            return null;
        }
        public ArrayStoreException getStoreError() {
            return null;
        }
    }

    public static class SimpleEvaluator extends AbstractEvaluator {
        public RuntimeException runtimeError;
        protected IllegalAccessException accessFailure;

        /**
         * Each call builds a new simple context through ContextFactory.
         */
        @Override
        protected Token getContext() {
            return ContextFactory.createSimpleContext();
        }
    }

    public static class NumericEvaluator extends AbstractEvaluator {
        private FileDescriptor descriptor;
        private ThreadDeath pendingDeath;
        protected BigInteger bigValue;

        private UnknownError computeError() {
            return null;
        }

        private Double computeDouble() {
            return null;
        }

        /**
         * NumericEvaluator does not extend ScientificEvaluator, so its createFailure below is
         * unrelated to the context returned here.
         */
        @Override
        protected Token getContext() {
            return ContextFactory.createNumericContext();
        }

        protected InvalidObjectException createFailure() {
            return null;
        }

        public ClassNotFoundException getClassError() {
            return null;
        }
    }
}
