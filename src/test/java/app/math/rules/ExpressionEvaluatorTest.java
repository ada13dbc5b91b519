package app.math.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.calc.format.ExpressionFormatter;
import app.calc.format.ExpressionValidator;
import app.calc.result.CalcResult;
import app.calc.result.FractionResult;
import app.calc.result.ResultLoader;
import app.core.token.context.ContextFactory;
import app.math.matrix.Row;
import app.math.operator.OperatorFactory2;
import app.math.token.TokenFactory;
import app.settings2.AppSettings;
import app.token.Token;
import app.token.Tokens;
import calc.config.AngleUnit;
import calc.config.EvaluateConfig;
import calc.exception.detail.EmptyPositionException;
import calc.exception.detail.MisplacedCommaException;
import calc.exception.detail.UnbalancedBracketException;
import calc.exception.detail.VariableLoopException;
import calc.token.TokenType;
import draviren.symbols.ConstantFactory;
import draviren.symbols.Symbol;
import draviren.symbols.Variables;
import math.layout.symbols.SymbolFactory;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Evaluates rows built from the keypad's token factories through ExpressionEvaluator, with the
 * config made from the app's settings.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpressionEvaluatorTest {

    private Context context;
    private AppSettings settings;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        settings = AppSettings.create(context);
        settings.setFractionMode(true);
        settings.setAngleUnit(AngleUnit.RADIAN);
    }

    @After
    public void clearVariables() {
        for (String name : new String[]{"x", "a", "b"}) {
            Variables.putValue(name, new Row());
        }
    }

    @Test
    public void keypadArithmeticGivesExactResultsAndTheirDecimal() {
        EvaluateConfig config = EvaluateConfig.fromContext(context);
        Row third = new Row(TokenFactory.one(), OperatorFactory2.division(), TokenFactory.three());
        CalcResult exact = ExpressionEvaluator.evaluateExact(third, config);
        assertTrue(exact instanceof FractionResult);
        assertEquals("1/3", ExpressionFormatter.format(exact.getExpression()));
        assertEquals("0.3333333333", shown(exact.visitOther(settings, config)));
    }

    @Test
    public void squareRootIsShownAsAnExactRoot() {
        Row root = new Row(ContextFactory.create(TokenType.FUN_SQRT), SymbolFactory.createSqrtOpen(),
                TokenFactory.eight(), SymbolFactory.createSqrtClose());
        Row result = ExpressionEvaluator.evaluateExact(root, EvaluateConfig.fromContext(context)).getExpression();
        assertEquals("[NUMBER, FUN_SQRT, B_SQRT_OPEN, NUMBER, B_SQRT_CLOSE]", kinds(result));
        assertEquals("2*Sqrt(2)", ExpressionFormatter.format(result));
    }

    @Test
    public void validatorRejectsUnbalancedBracketsEmptySlotsAndMisplacedCommas() {
        Row open = new Row(SymbolFactory.createOpenParenthesis(), TokenFactory.one(),
                OperatorFactory2.addition(), TokenFactory.two());
        assertThrows(UnbalancedBracketException.class,
                () -> ExpressionEvaluator.evaluateExact(open, EvaluateConfig.fromContext(context)));
        assertThrows(UnbalancedBracketException.class, () -> ExpressionValidator.validate(
                new Row(TokenFactory.one(), SymbolFactory.createCloseParenthesis())));
        assertThrows(EmptyPositionException.class, () -> ExpressionValidator.validate(
                new Row(TokenFactory.one(), OperatorFactory2.addition(), app.token.TokenFactory.createBlank())));
        assertThrows(MisplacedCommaException.class, () -> ExpressionValidator.validate(
                new Row(ContextFactory.create("Max"), SymbolFactory.createOpenParenthesis(),
                        TokenFactory.one(), Tokens.newCommaToken(), SymbolFactory.createCloseParenthesis())));
    }

    @Test
    public void resultLoaderListsFractionMixedAndDecimalForms() {
        EvaluateConfig config = EvaluateConfig.fromContext(context);
        CalcResult sevenThirds = ExpressionEvaluator.evaluateExact(
                new Row(TokenFactory.seven(), OperatorFactory2.division(), TokenFactory.three()), config);
        List<String> forms = new ArrayList<>();
        for (CalcResult form : new ResultLoader(settings).load(sevenThirds, config)) {
            forms.add(form.describe(context) + " " + shown(form));
        }
        assertTrue(forms.toString(), forms.contains("Fraction 73"));
        assertTrue(forms.toString(), forms.contains("Mixed fraction 213"));
        assertTrue(forms.toString(), forms.contains("Decimal 2.333333333"));
    }

    @Test
    public void variablesAreReplacedByTheirValuesUnlessKept() {
        EvaluateConfig config = EvaluateConfig.fromContext(context);
        Variables.createX().setValue(new Row(TokenFactory.five()));
        Row sum = new Row(Variables.createX(), OperatorFactory2.addition(), TokenFactory.one());
        assertEquals("6", shown(ExpressionEvaluator.evaluateExact(sum, config)));
        assertEquals("1+x", ExpressionFormatter.toText(ExpressionEvaluator.getInstance().normalize(
                ExpressionFormatter.format(sum, config.copy().keepVariables("x")))));

        Symbol a = Variables.createA();
        a.setValue(new Row(Variables.createB()));
        Variables.createB().setValue(new Row(Variables.createA()));
        assertThrows(VariableLoopException.class, () -> ExpressionFormatter.format(new Row(a), config));
    }

    @Test
    public void functionArgumentsAreCountedAgainOnEveryEvaluation() {
        EvaluateConfig config = EvaluateConfig.fromContext(context);
        Row max = new Row(ContextFactory.create("Max"), SymbolFactory.createOpenParenthesis(),
                TokenFactory.three(), Tokens.newCommaToken(), TokenFactory.five(),
                SymbolFactory.createCloseParenthesis());
        assertEquals("5", shown(ExpressionEvaluator.evaluateExact(max, config)));
        assertEquals("5", shown(ExpressionEvaluator.evaluateExact(max, config)));
    }

    @Test
    public void degreeMinuteEntriesAreAddedAsSexagesimalValues() {
        Row angles = new Row(TokenFactory.one(), TokenFactory.two(), Tokens.newDegreeToken(), TokenFactory.three(),
                TokenFactory.zero(), Tokens.newSingleQuoteToken(), OperatorFactory2.addition(), TokenFactory.four(),
                TokenFactory.five(), Tokens.newSingleQuoteToken());
        CalcResult sum = ExpressionEvaluator.evaluateExact(angles, EvaluateConfig.fromContext(context));
        assertEquals("13\u00b015'0.00\"", shown(sum));
    }

    @Test
    public void implicitProductBindsTighterThanDivision() {
        Row row = new Row(TokenFactory.one(), OperatorFactory2.division(), TokenFactory.two(),
                ConstantFactory.createPi());
        assertEquals("1/(2*Pi)", ExpressionFormatter.format(row, EvaluateConfig.fromContext(context)));
    }

    /**
     * The symbols of the shown row joined, e.g. "2.333333333"; structure brackets show nothing.
     */
    private String shown(CalcResult result) {
        StringBuilder text = new StringBuilder();
        for (Token token : result.render(settings)) {
            text.append(token.getSymbol());
        }
        return text.toString();
    }

    private static String kinds(Row row) {
        List<TokenType> kinds = new ArrayList<>();
        for (Token token : row) {
            kinds.add(token.getKind());
        }
        return kinds.toString();
    }
}
