/*
 * Table of display strings and identifier names for statistics and regression tokens. Each getter
 * builds a new token on every call. Constants pair a visible label with a stable name through
 * ConstantFactory.createStringPair. The three normal-distribution functions become expression
 * contexts keyed by P, Q or R. The estimate and normalize operators are postfix operators at
 * precedence 180. All labels and names are public constants, so other code can match tokens by
 * them.
 */
package calc.stat.token;

import app.token.Token;
import app.math.operator.PostfixOperator;
import app.core.token.context.ContextFactory;
import app.core.token.context.ExpressionContext;
import calc.token.TokenType;
import draviren.symbols.ConstantFactory;

import java.io.FilterWriter;

import org.json.JSONObject;

public class StatSymbols {
    /**
     * Every createStringPair call in this class passes the label first and the name second. Here
     * "r Correlation" is paired with "DCorrelation", which does not follow the Coefficient naming
     * used for A, B and C.
     */
    public static Token getRCorrelation() {
        return ConstantFactory.createStringPair(rCorrelation, DCorrelation);
    }
    /**
     * The A, B and C coefficients share one pattern. The label keeps a space, as in "A
     * Coefficient", while the name drops it, as in "ACoefficient".
     */
    public static Token getACoefficient() {
        return ConstantFactory.createStringPair(acoeff, ACoeffName);
    }
    public static Token getBCoefficient() {
        return ConstantFactory.createStringPair(bcoeff, BCoeffName);
    }
    public static Token getCCoefficient() {
        return ConstantFactory.createStringPair(ccoeff, CCoeffName);
    }
    /**
     * The three functions share one shape: the one-letter symbol is the shown text, and the
     * CDFNormalDist name identifies it. P, Q and R differ only in which pair is passed to
     * ContextFactory.create.
     */
    public static ExpressionContext getCdfNormalP() {
        return ContextFactory.create(symbolP, cdnormP);
    }
    public static ExpressionContext getCdfNormalQ() {
        return ContextFactory.create(symbolQ, cdnormQ);
    }
    public static ExpressionContext getCdfNormalR() {
        return ContextFactory.create(symbolR, cdnormR);
    }
    /**
     * Postfix operators follow their operand. All three here use precedence 180, which is above
     * the 121 default that PoweredOperator gives prefix operators. They are told apart by their
     * TokenType.
     */
    public static Token getNormalizeVariate() {
        return new PostfixOperator(varNormal, TokenType.OPERATOR_NORMALIZE_VARIATE, 180);
    }
    /**
     * The x estimate shows as x followed by a combining circumflex, so the hat sits over the x.
     * The y estimate uses the same mark after y.
     */
    public static Token getEstimateX() {
        return new PostfixOperator(esX, TokenType.OPERATOR_ESTIMATE_X, 180);
    }
    public static Token getEstimateY() {
        return new PostfixOperator(esY, TokenType.OPERATOR_ESTIMATE_Y, 180);
    }

    /**
     * Each sum getter pairs a summation symbol with an ASCII name. The name's digits spell the
     * superscript powers in order, so "∑x²" becomes "SumX2".
     */
    public static Token getSumX2() {
        return ConstantFactory.createStringPair(sumX2Symbol, sumX2Name);
    }

    public static Token getSumX() {
        return ConstantFactory.createStringPair(sumXSymbol, sumXName);
    }

    public static Token getSumY2() {
        return ConstantFactory.createStringPair(sumY2Symbol, sumY2Name);
    }

    public static Token getSumY() {
        return ConstantFactory.createStringPair(sumYSymbol, sumYName);
    }

    public static Token getSumXY() {
        return ConstantFactory.createStringPair(sumXYSymbol, sumXYName);
    }

    /**
     * Higher-order sums follow the same rule. "∑x³" becomes "SumX3", "∑x²y" becomes "SumX2Y", and
     * "∑x⁴" becomes "SumX4".
     */
    public static Token getSumX3() {
        return ConstantFactory.createStringPair(sumX3Symbol, sumX3Name);
    }

    public static Token getSumX2Y() {
        return ConstantFactory.createStringPair(sumX2YSymbol, sumX2YName);
    }

    public static Token getSumX4() {
        return ConstantFactory.createStringPair(sumX4Symbol, sumX4Name);
    }

    /**
     * Descriptive-statistic labels add an explanation in parentheses. For example, "n (Number of
     * items)" is paired with the name "NumberOfItem".
     */
    public static Token getNumberOfItems() {
        return ConstantFactory.createStringPair(numberOfItemsLabel, NumberOfItem);
    }

    public static Token getMeanX() {
        return ConstantFactory.createStringPair(meanXLabel, MeanX);
    }

    public static Token getPopulationStdX() {
        return ConstantFactory.createStringPair(populationStdXLabel, PopulationStdX);
    }

    /**
     * Each ² form is a separate token with its own label and name, e.g. "σ²x (...)" with
     * "PopulationStd2X". It is not derived from the plain form.
     */
    public static Token getPopulationStd2X() {
        return ConstantFactory.createStringPair(populationStd2XLabel, PopulationStd2X);
    }

    public static Token getSampleStdX() {
        return ConstantFactory.createStringPair(sampleStdXLabel, SampleStdX);
    }

    public static Token getSampleStd2X() {
        return ConstantFactory.createStringPair(sampleStd2XLabel, SampleStd2X);
    }

    /**
     * The y statistics mirror the x getters one for one. Each has the same name with X replaced by
     * Y.
     */
    public static Token getMeanY() {
        return ConstantFactory.createStringPair(meanYLabel, MeanY);
    }

    public static Token getPopulationStdY() {
        return ConstantFactory.createStringPair(populationStdYLabel, PopulationStdY);
    }

    public static Token getPopulationStd2Y() {
        return ConstantFactory.createStringPair(populationStd2YLabel, PopulationStd2Y);
    }

    public static Token getSampleStdY() {
        return ConstantFactory.createStringPair(sampleStdYLabel, SampleStdY);
    }

    public static Token getSampleStd2Y() {
        return ConstantFactory.createStringPair(sampleStd2YLabel, SampleStd2Y);
    }

    /**
     * Order statistics use the lowercase call form as the label and a capitalised name, e.g.
     * "min(x)" with "MinX".
     */
    public static Token getMinX() {
        return ConstantFactory.createStringPair(minX, MinX);
    }

    public static Token getMaxX() {
        return ConstantFactory.createStringPair(maxX, MaxX);
    }

    /**
     * The median pairs the label "Median" with the short lowercase name "med". The quartiles pair
     * "Q1" and "Q3" with "Quantile1" and "Quantile3".
     */
    public static Token getMedian() {
        return ConstantFactory.createStringPair(medianSymbol, med);
    }

    public static Token getQuartile1() {
        return ConstantFactory.createStringPair(Q1, Quantile1);
    }

    public static Token getQuartile3() {
        return ConstantFactory.createStringPair(Q3, Quantile3);
    }

    public static Token getMinY() {
        return ConstantFactory.createStringPair(minY, MinY);
    }

    public static Token getMaxY() {
        return ConstantFactory.createStringPair(maxY, MaxY);
    }

    //////////////////normalize P, Q, variate////////////////////
    public final static String varNormal = "⇨t";
    /**
     * P, Q and R serve both as display symbols and as the keys of the three CDF contexts built
     * above.
     */
    public final static String symbolP = "P";
    public final static String symbolQ = "Q";
    public final static String symbolR = "R";
    /**
     * Identifier names for the three contexts. Each differs from the others only in its last
     * letter.
     */
    public final static String cdnormP = "CDFNormalDistP";
    public final static String cdnormQ = "CDFNormalDistQ";
    public final static String cdnormR = "CDFNormalDistR";
    public final static String normalizeVariate = "NormalizeVariate";

    ///////////////////Regression/////////////////////
    public final static String rCorrelation = "r Correlation";
    /**
     * Regression labels keep spaces; their matching names further down have none.
     */
    public final static String acoeff = "A Coefficient";
    public final static String bcoeff = "B Coefficient";
    public final static String ccoeff = "C Coefficient";
    public final static String esX = "x\u0302";
    public final static String esY = "y\u0302";
    public final static String regressionExpressionName = "RegressionExpression";
    public final static String DCorrelation = "DCorrelation";
    public final static String ACoeffName = "ACoefficient";
    public final static String BCoeffName = "BCoefficient";
    public final static String CCoeffName = "CCoefficient";
    public static final String esXTag = "EstimateX";
    public static final String esYTag = "EstimateY";

    /**
     * Symbols use the summation sign and Unicode superscripts. Each has a matching ASCII name
     * below.
     */
    public final static String sumX2Symbol = "∑x²";
    public final static String sumXSymbol = "∑x";
    public final static String sumY2Symbol = "∑y²";
    public final static String sumYSymbol = "∑y";
    public final static String sumXYSymbol = "∑xy";
    public final static String sumX3Symbol = "∑x³";
    public final static String sumX2YSymbol = "∑x²y";
    public final static String sumX4Symbol = "∑x⁴";

    /**
     * The digits in these names follow the superscripts in order, e.g. ∑x²y gives SumX2Y.
     */
    public final static String sumX2Name = "SumX2";
    public final static String sumXName = "SumX";
    public final static String sumY2Name = "SumY2";
    public final static String sumYName = "SumY";
    public final static String sumXYName = "SumXY";
    public final static String sumX3Name = "SumX3";
    public final static String sumX2YName = "SumX2Y";
    public final static String sumX4Name = "SumX4";

    //////////////////Var static với 2 biến////////////////////
    public final static String numberOfItemsLabel = "n (Number of items)";
    /**
     * The label text shows the symbol first and a description in parentheses. Only the paired name
     * is used as the identifier.
     */
    public final static String meanXLabel = "Mean_x (Mean of x)";
    public final static String populationStdXLabel = "σx (Population standard derivation)";
    public final static String populationStd2XLabel = "σ²x (Population standard derivation)";
    public final static String sampleStdXLabel = "sx (Sample standard derivation)";
    public final static String sampleStd2XLabel = "s²x (Sample standard derivation)";

    public final static String meanYLabel = "Mean_y";
    public final static String populationStdYLabel = "σy (Population standard derivation)";
    public final static String populationStd2YLabel = "σ²y (Population standard derivation)";
    public final static String sampleStdYLabel = "sy (Sample standard derivation)";
    public final static String sampleStd2YLabel = "s²y (Sample standard derivation)";

    /**
     * These names use both "static final" and "final static" modifier orders. The order has no
     * effect in Java.
     */
    public static final String NumberOfItem = "NumberOfItem";
    public static final String MeanX = "MeanX";
    public final static String PopulationStdX = "PopulationStdX";
    public final static String PopulationStd2X = "PopulationStd2X";
    public static final String SampleStdX = "SampleStdX";
    public final static String SampleStd2X = "SampleStd2X";

    public static final String MeanY = "MeanY";
    public final static String PopulationStd2Y = "PopulationStd2Y";
    public static final String PopulationStdY = "PopulationStdY";
    public final static String SampleStd2Y = "SampleStd2Y";
    public static final String SampleStdY = "SampleStdY";

    /**
     * Labels for the min and max tokens are written in function-call form.
     */
    public final static String minX = "min(x)";
    public final static String maxX = "max(x)";
    public final static String medianSymbol = "Median";
    public final static String Q1 = "Q1";
    public final static String Q3 = "Q3";
    public final static String minY = "min(y)";
    public final static String maxY = "max(y)";

    /**
     * These names are capitalised except med, which stays lowercase.
     */
    public static final String MinX = "MinX";
    public static final String MaxX = "MaxX";
    public static final String med = "med";
    public static final String Quantile1 = "Quantile1";
    public static final String Quantile3 = "Quantile3";
    public static final String MinY = "MinY";
    public static final String MaxY = "MaxY";

    /**
     * Instance fields; every getter in this class is static and reads none of them.
     */
    protected Thread worker;
    private FilterWriter writer;

    public static Token fromJson(TokenType type, JSONObject object) {
        return null;
    }
}
