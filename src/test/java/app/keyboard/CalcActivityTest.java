package app.keyboard;

import static com.solriria.calc.casio.retro.main.ModeDriver.text;
import static org.junit.Assert.assertEquals;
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
import app.view.button.CommandMode;
import calc.config.EvaluateConfig;
import calculator.presenter.CalculatorContract;

/**
 * Drives the COMPUTE presenter the way the keypad does, against a recording screen and
 * calculator view.
 */
@RunWith(RobolectricTestRunner.class)
public class CalcActivityTest {

    /** The screen's cursor. */
    private int cursor;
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
                        case "setCursorIndex":
                            cursor = (Integer) args[0];
                            return null;
                        case "getSelectedPosition":
                            return cursor;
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
                    if (method.getName().equals("setCommandMode")) keypadLayers.add((CommandMode) args[0]);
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
    public void afterAResultAnOperatorContinuesFromAnsAndADigitStartsAfresh() {
        presenter.pressTwo();
        presenter.evaluate();
        ((BaseTask.Listener) call("showEntryWithEngine")[1]).onResult(result(new Row()));

        presenter.add();
        assertEquals("Ans+", text(presenter.getCurrentRow()));

        presenter.evaluate();
        ((BaseTask.Listener) call("showEntryWithEngine")[1]).onResult(result(new Row()));
        presenter.pressFour();
        assertEquals("4", text(presenter.getCurrentRow()));
    }

    @Test
    public void deleteRemovesTheTokenBeforeTheCursor() {
        presenter.pressOne();
        presenter.pressTwo();
        presenter.pressThree();
        cursor = 2;

        assertTrue(presenter.handleClick(key(R.id.btn_delete)));

        assertEquals("13", text(presenter.getCurrentRow()));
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
}
