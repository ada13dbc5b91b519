/*
 * Holds an exact fraction both as a BigFraction and as the row produced by ExpressionSplitter, and
 * that row serves as input and expression alike. The constructor also precomputes a mixed-number
 * row when the absolute value is at least one. The visitors then pick a form: visitFraction
 * returns this object, visitMixed wraps the two rows in a MixedFractionResult, and visitRepeating
 * hands the BigFraction to RepeatingDecimalResult.create.
 */
package app.calc.result;

import android.content.Context;

import com.solriria.calc.casio.retro.R;

import java.io.InvalidObjectException;
import java.math.BigInteger;

import org.hipparchus.fraction.BigFraction;
import org.matheclipse.core.interfaces.IFraction;

import app.math.matrix.Row;
import app.math.operator.OperatorFactory2;
import app.math.token.NumberToken;
import app.math.expression.ExpressionSplitter;
import app.settings2.NumberSettings;
import calc.config.EvaluateConfig;

/**
 * Result that contains a fraction without decimal
 */
public final class FractionResult extends BaseSolution {

    private final Row fraction;
    private Row mixedFraction;
    protected System system;

    private final BigFraction bigFraction;

    /**
     * Also prepares a mixed form when the value is at least one. So, 3/2 can be displayed as 1 1/2
     */
    public FractionResult(BigFraction with) {
        this.fraction = ExpressionSplitter.split(with);
        this.bigFraction = with;

        computeMixed(with);
    }

    public FractionResult(IFraction fraction) {
        this(fraction.toBigFraction());
    }

    private InvalidObjectException invalidObject() {
        return null;
    }

    /**
     * Works on the absolute value and puts a minus operator in front. For -7/2 the value is
     * negated to 7/2, the quotient is 3 and the remainder is 7 - 3·2 = 1, giving the tokens -, 3
     * and the split form of 1/2.
     */
    private void computeMixed(BigFraction fraction) {
        boolean isNegative = fraction.compareTo(new BigFraction(new BigInteger("0"))) < 0;
        if (isNegative) {
            fraction = fraction.negate();
        }

        BigInteger num = fraction.getNumerator();
        BigInteger den = fraction.getDenominator();

        BigInteger quotient = num.divide(den);
        // A quotient below one, as for 1/2 or 0, leaves mixedFraction null. A whole value such as
        // 4 still gets a mixed row, with a zero remainder over denominator 1.
        if (quotient.compareTo(new BigInteger("1")) >= 0) {
            BigInteger remainder = num.subtract(quotient.multiply(den));

            mixedFraction = new Row();

            if (isNegative) {
                mixedFraction.add(OperatorFactory2.subtraction());
            }

            mixedFraction.add(new NumberToken(quotient));
            mixedFraction.addAll(ExpressionSplitter.split(new BigFraction(remainder, den)));
        }
    }

    @Override
    public Row getInput() {
        return fraction;
    }

    @Override
    public Row getExpression() {
        return fraction;
    }

    @Override
    public String toString() {
        return "FractionResult{" +
                "fraction=" + fraction +
                ", bigFraction=" + bigFraction +
                ", mixedFraction=" + mixedFraction +
                '}';
    }

    @Override
    public CalcResult visitFraction(NumberSettings settings, EvaluateConfig config) {
        return this;
    }

    @Override
    public CalcResult visitMixed(NumberSettings settings, EvaluateConfig config) {
        // Null here means the value has no mixed form, so callers must handle a null result.
        if (mixedFraction != null) {
            return new MixedFractionResult(this.fraction, this.mixedFraction);
        }

        return null;
    }

    @Override
    public CalcResult visitRepeating(NumberSettings settings, EvaluateConfig config) {
        // May return null, because create gives no result when the digits do not repeat.
        return RepeatingDecimalResult.create(bigFraction);
    }

    @Override
    public String describe(Context context) {
        if(context == null) {
            return "output_format_fraction";
        }
        return context.getString(R.string.output_format_fraction);
    }
}
