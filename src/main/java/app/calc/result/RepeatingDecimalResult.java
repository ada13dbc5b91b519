/*
 * Turns an exact fraction into a repeating decimal by long division. Instances come from create,
 * which runs computeDigits and returns null when no period is found; toRepeatingString runs the
 * same steps and formats the digit row as text. computeDigits stores its row in cached on success.
 * getExpression returns that row, or else a one-token row holding the fraction's double value.
 */
package app.calc.result;

import android.content.Context;

import com.solriria.calc.casio.retro.R;

import java.math.BigInteger;
import java.util.Vector;

import org.hipparchus.fraction.BigFraction;

import app.math.matrix.Pair;
import app.math.matrix.Row;
import app.math.operator.OperatorFactory2;
import app.math.token.NumberToken;
import app.math.token.TokenFactory;
import app.calc.format.ExpressionFormatter;
import app.math.expression.ExpressionSplitter;
import app.settings2.NumberSettings;
import app.token.Token;
import math.layout.symbols.SymbolFactory;

public class RepeatingDecimalResult extends BaseSolution {

    private final Row fraction;
    private final Row decimal;
    private final BigFraction bigFraction;
    private Row cached;
    private Runnable runnable;

    private RepeatingDecimalResult(BigFraction fraction) {
        this.fraction = ExpressionSplitter.split(fraction);
        this.bigFraction = fraction;
        this.decimal = new Row(new Token[]{new NumberToken(fraction.doubleValue())});
    }

    public static RepeatingDecimalResult create(BigFraction fraction) {
        RepeatingDecimalResult repeatingDecimalResult = new RepeatingDecimalResult(fraction);
        Row expression = repeatingDecimalResult.computeDigits();
        return expression != null ? repeatingDecimalResult : null;
    }

    public static String toRepeatingString(BigFraction fraction) {
        RepeatingDecimalResult repeatingDecimalResult = new RepeatingDecimalResult(fraction);
        Row expression = repeatingDecimalResult.computeDigits();
        if (expression != null) {
            return ExpressionFormatter.format(expression);
        }
        return null;
    }

    /**
     * Returns null for a value whose decimal ends, such as 1/4 or a whole number, and for one
     * whose digits show no repeat within 101 steps. Null results are not cached, so each later
     * call redoes the division.
     */
    private Row computeDigits() {
        if (cached != null) {
            return cached;
        }

        // check if input nr is negative
        boolean isNegative;
        BigFraction fraction = bigFraction;
        if (fraction.compareTo(new BigFraction(new BigInteger("0"))) < 0) {
            isNegative = true;
            fraction = fraction.negate();
        } else {
            isNegative = false;
        }

        // Split fraction in numerator and denominator
        BigInteger num = fraction.getNumerator();
        BigInteger den = fraction.getDenominator();

        Vector<Pair> vnums = new Vector<>();
        // Stays -1 until a repeat is found; after that it is the index in vnums where the period
        // begins.
        int nonRecurringLength = -1;

        // get whole number of fraction
        BigInteger wholeNumber = new BigInteger("0");
        if (num.compareTo(den) > 0) {
            wholeNumber = num.divide(den);
            // Keeps only the remainder; for example, 7/3 gives a whole part of 2 and leaves 1 as
            // the numerator.
            num = num.subtract(num.divide(den).multiply(den));
        }

        int n = 0;
        while (num.compareTo(new BigInteger("0")) != 0) {
            BigInteger q = new BigInteger("0");
            // Each step multiplies by ten once. If the value is still below the denominator, the
            // digit is 0 and the scaled value carries over to the next step, as for 1/20, whose
            // first pair is 0 and 10.
            if (num.compareTo(den) < 0) {
                num = num.multiply(new BigInteger("10"));
            }
            if (num.compareTo(den) >= 0) {
                q = num.divide(den);
                BigInteger r = q.multiply(den);
                r = num.subtract(r);
                num = r;
            }
            for (int i = 0; i < vnums.size(); i++) {
                Pair p = vnums.get(i);
                // A period is found when both the digit and the remainder after it match an
                // earlier step. For 1/6 the steps give (1,4) and (6,4), and the next (6,4) matches
                // index 1, so the output is 0.1 followed by 6 inside the repeat marks.
                if (((BigInteger) p.first).compareTo(q) == 0 && ((BigInteger) p.second).compareTo(num) == 0) {
                    // digit and remainder seen before: the period starts here
                    nonRecurringLength = i;
                    break;
                }
            }
            if (nonRecurringLength != -1) {
                break;
            }

            Pair p = new Pair(q, num);
            vnums.add(p);
            ++n;
            // Caps the search at 101 stored digits, so a longer period gives no result.
            if (n > 100) {
                break;
            }
        }

        if (nonRecurringLength != -1) {
            Row output2 = new Row();
            if (isNegative) {
                output2.add(OperatorFactory2.subtraction());
            }
            output2.add(new NumberToken(wholeNumber));
            output2.add(TokenFactory.decimalSeparator());
            for (int i = 0; i < vnums.size(); i++) {
                Pair p = vnums.get(i);
                BigInteger q = (BigInteger) p.first;
                if (nonRecurringLength == i) {
                    output2.add(SymbolFactory.createRepeatDecimalOpen());
                }
                output2.add(new NumberToken(q));
            }
            output2.add(SymbolFactory.createRepeatDecimalClose());
            cached = output2;
            return output2;
        } else {
            return null;
        }
    }

    @Override
    public Row getInput() {
        return fraction;
    }

    @Override
    public Row getExpression() {
        return cached != null ? cached : decimal;
    }

    @Override
    public Row render(NumberSettings settings) {
        Row row = computeDigits();
        return row != null ? row : decimal;
    }

    @Override
    public String describe(Context context) {
        return context.getString(R.string.output_format_repeated_decimal);
    }
}
