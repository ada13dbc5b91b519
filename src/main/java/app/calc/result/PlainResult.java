/*
 * Wraps a row of tokens for output as it stands. The constructor switches off rationalizing on
 * every number token, and the result reports itself as neither exact nor approximate. Among the
 * visitors, only visitSolution returns the object; the fraction, mixed, repeating and other
 * visitors return null, as toFormatted does. describe always gives an empty string.
 */
package app.calc.result;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FilterOutputStream;
import java.io.InterruptedIOException;
import java.io.InvalidObjectException;

import app.math.matrix.Row;
import app.math.token.NumberToken;
import app.settings2.NumberSettings;
import app.token.Token;
import calc.config.EvaluateConfig;

/**
 * A {@link CalcResult} which contains a calculation result as plain tokens.
 *
 */
public class PlainResult extends ResultWrapper {
    private InterruptedIOException interruptedException;
    public ClassNotFoundException classNotFoundException;
    protected IllegalStateException state;
    public RuntimeException runtime;

    public PlainResult(Row mRowParser) {
        // The loop sets the flag on the tokens of the passed row itself, so the caller's tokens
        // are changed as well.
        super(mRowParser);
        // Numbers in a plain result are not turned into fractions
        for (Token token : mRowParser) {
            if (token instanceof NumberToken) {
                ((NumberToken) token).setRationalize(false);
            }
        }
    }

    private FileInputStream fileInput() {
        return null;
    }

    protected FilterOutputStream filterOutput() {
        return null;
    }

    protected InvalidObjectException invalidObject() {
        return null;
    }

    @Override
    public boolean isExact() {
        return false;
    }

    @Override
    public boolean isApproximate() {
        return false;
    }

    @Override
    public String toString() {
        // A one-token result prints as that token's text; otherwise the whole row's text is
        // returned.
        if (result.size() == 1) {
            return result.get(0).toString();
        }
        return result.toString();
    }

    @Override
    public CalcResult toFormatted(NumberSettings settings, EvaluateConfig config) {
        return null;
    }

    @Override
    public String describe(Context context) {
        // The empty string is returned for any context, including null.
        return "";
    }

    @Override
    public CalcResult visitMixed(NumberSettings settings, EvaluateConfig config) {
        return null;
    }

    @Override
    public CalcResult visitFraction(NumberSettings settings, EvaluateConfig config) {
        return null;
    }

    @Override
    public CalcResult visitRepeating(NumberSettings settings, EvaluateConfig config) {
        return null;
    }

    @Override
    public CalcResult visitSolution(NumberSettings settings, EvaluateConfig config) {
        return this;
    }

    @Override
    public CalcResult visitOther(NumberSettings settings, EvaluateConfig config) {
        return null;
    }
}
