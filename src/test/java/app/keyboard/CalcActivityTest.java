package app.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.solriria.calc.casio.retro.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import app.calc.result.CalcResult;
import app.calc.task.BaseTask;
import app.math.matrix.Row;
import app.token.Token;
import app.ui.complex.CalcCallbacks;
import app.view.button.CommandMode;
import calc.config.EvaluateConfig;
import calculator.presenter.CalculatorContract;
import draviren.symbols.Variables;

/**
 * Drives the COMPUTE presenter the way the keypad does, against a recording screen and
 * calculator view.
 */
@RunWith(RobolectricTestRunner.class)
public class CalcActivityTest {

    /** What the screen was last asked to show, and its cursor. */
    private Row shownInput;
    private int cursor;
    private final List<Object> shownResults = new ArrayList<>();
    /** The calls the calculator view received, as "name" followed by the arguments. */
    private final List<Object[]> viewCalls = new ArrayList<>();
    private final List<CommandMode> keypadLayers = new ArrayList<>();

    private CalcActivity<CalculatorContract.Screen, CalculatorContract.View2> presenter;

    @Before
    public void setUp() {
        CalculatorContract.Screen screen = (CalculatorContract.Screen) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{CalculatorContract.Screen.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "setExpression":
                            shownInput = new Row((Row) args[0]);
                            return null;
                        case "setCursorIndex":
                            cursor = (Integer) args[0];
                            return null;
                        case "getSelectedPosition":
                            return cursor;
                        case "showSolution":
                        case "showLegacyResult":
                            shownResults.add(args[0]);
                            return null;
                        case "isVisible":
                        case "isLocked":
                            return false;
                        default:
                            return null;
                    }
                });
        CalculatorContract.Keypad keypad = (CalculatorContract.Keypad) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{CalculatorContract.Keypad.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("addListener")) keypadLayers.add((CommandMode) args[0]);
                    return method.getReturnType() == boolean.class ? false : null;
                });
        CalculatorContract.View2 view = (CalculatorContract.View2) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{CalculatorContract.View2.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getScreen":
                            return screen;
                        case "getKeypad":
                            return keypad;
                        case "getEngine":
                            return EvaluateConfig.create();
                        default:
                            viewCalls.add(new Object[]{method.getName(), args});
                            return method.getReturnType() == boolean.class ? false : null;
                    }
                });
        presenter = new CalcActivity<>();
        presenter.attachView(view);
    }

    private static String symbols(Row row) {
        StringBuilder text = new StringBuilder();
        for (Token token : row) text.append(token.getSymbol());
        return text.toString();
    }

    private View key(int id) {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setId(id);
        return view;
    }

    /** The one call of the given name the calculator view received. */
    private Object[] call(String name) {
        Object[] found = null;
        for (Object[] call : viewCalls) {
            if (call[0].equals(name)) {
                found = (Object[]) call[1];
            }
        }
        return found;
    }

    /** A result whose value is the given row. */
    private static CalcResult result(Row value) {
        return (CalcResult) Proxy.newProxyInstance(CalcActivityTest.class.getClassLoader(),
                new Class<?>[]{CalcResult.class},
                (proxy, method, args) -> method.getName().equals("getExpression")
                        || method.getName().equals("render") ? value : null);
    }

    @Test
    public void keysBuildTheRowOnTheScreenAndEqualsAsksTheViewToEvaluateIt() {
        presenter.pressOne();
        presenter.add();
        presenter.pressTwo();
        presenter.multiply();
        presenter.pressThree();

        assertEquals("1+2×3", symbols(presenter.getCurrentRow()));
        assertEquals("1+2×3", symbols(shownInput));
        assertEquals(5, cursor);

        assertTrue(presenter.handleClick(key(R.id.btn_equals)));

        Object[] args = call("showEntryWithEngine");
        assertEquals("1+2×3", symbols((Row) args[0]));
        assertTrue(args[1] instanceof CalcCallbacks);

        // The view answers 7: it reaches the screen, becomes Ans, and the input is kept.
        Row seven = new Row(app.math.token.TokenFactory.seven());
        CalcResult answer = result(seven);
        ((BaseTask.Listener) args[1]).onResult(answer);
        assertSame(answer, shownResults.get(shownResults.size() - 1));
        assertTrue(presenter.isShowingResult());
        assertSame(answer, presenter.getResult());
        assertEquals("7", symbols(Variables.createAns().toExpression()));
    }

    @Test
    public void anErrorGoesToTheViewForItsMessage() {
        presenter.pressOne();
        presenter.divide();
        presenter.handleClick(key(R.id.btn_equals));
        BaseTask.Listener listener = (BaseTask.Listener) call("showEntryWithEngine")[1];

        IllegalStateException error = new IllegalStateException("bad");
        listener.onError(error);

        assertSame(error, call("showError")[0]);
        assertTrue(!presenter.isShowingResult());
    }

    @Test
    public void afterAResultAnOperatorContinuesFromAnsAndADigitStartsAfresh() {
        presenter.pressTwo();
        presenter.evaluate();
        ((BaseTask.Listener) call("showEntryWithEngine")[1]).onResult(result(new Row()));

        presenter.add();
        assertEquals("Ans+", symbols(presenter.getCurrentRow()));

        presenter.evaluate();
        ((BaseTask.Listener) call("showEntryWithEngine")[1]).onResult(result(new Row()));
        presenter.pressFour();
        assertEquals("4", symbols(presenter.getCurrentRow()));
    }

    @Test
    public void deleteRemovesTheTokenBeforeTheCursor() {
        presenter.pressOne();
        presenter.pressTwo();
        presenter.pressThree();
        cursor = 2;

        assertTrue(presenter.handleClick(key(R.id.btn_delete)));

        assertEquals("13", symbols(presenter.getCurrentRow()));
        assertEquals(1, cursor);
    }

    @Test
    public void equalsOnAnEmptyInputEvaluatesNothing() {
        assertTrue(!presenter.handleClick(key(R.id.btn_equals)));
        assertEquals(null, call("showEntryWithEngine"));
    }

    @Test
    public void shiftHoldsForOneKeyOnlyAndTellsTheKeypad() {
        presenter.handleClick(key(R.id.btn_shift));
        assertEquals(CommandMode.SHIFT, presenter.getCommandMode());
        assertEquals(CommandMode.SHIFT, keypadLayers.get(keypadLayers.size() - 1));

        presenter.pressFive();

        assertEquals(CommandMode.NORMAL, presenter.getCommandMode());
        assertEquals(CommandMode.NORMAL, keypadLayers.get(keypadLayers.size() - 1));
    }

    @Test
    public void storeThenAVariableKeyKeepsAnsInTheVariable() {
        Variables.storeAns(new Row(app.math.token.TokenFactory.nine()));
        presenter.onStoreKey();
        presenter.inputVarX();

        assertEquals("9", symbols(Variables.createX().toExpression()));
        assertEquals(CommandMode.NORMAL, presenter.getCommandMode());
        assertEquals("", symbols(presenter.getCurrentRow()));
    }
}
