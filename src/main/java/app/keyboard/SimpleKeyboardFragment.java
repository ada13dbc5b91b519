/*
 * Builds the simple calculator keypad as a fragment. onCreateView picks a keypad handler by
 * calculator mode and inflates the simple layout that KeyboardManager picks from the theme.
 * setupButtons, which overrides an inherited method, wires each key. Many keys get a list with one
 * NORMAL ButtonDescriptor, whose ViewConverter fetches the current KeyboardPresenter on each press
 * and calls one presenter action; that list goes to the ButtonHost found by id, which is then
 * registered through addHost. The other ids are passed straight to helper.onViewAction, and each
 * converter returns either the presenter's Boolean or plain false.
 */
package app.keyboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.calc.keyboard.AdvancedKeypadHandler;
import app.calc.keyboard.KeypadHandler;
import app.calc.listener.KeyboardListener;
import app.calc.mode.ModeRegistry;
import app.callback.ViewConverter;
import app.view.button.ButtonDescriptor;
import app.view.button.ButtonHost;
import app.view.button.CommandMode;
import com.solriria.calc.casio.retro.R;

import java.util.ArrayList;

/**
 * mode, helper, getDisplayState, addHost and setRenderer all come from the superclass chain and
 * are not defined here.
 */
public class SimpleKeyboardFragment extends FullKeyboardFragment
        implements View.OnClickListener,
        KeyboardListener {
    public static final String TAG = "SimpleKeyboardFragment";
    /**
     * btn_fact is optional: when the inflated view lacks it, the key is skipped instead of
     * failing. A press returns whatever primeFactors reports.
     */
    private void setupFactButton(View inflate) {
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewConverter() {
            @Override
            public Boolean convert(Object tag, View view) {
                // The presenter is fetched when the key is pressed, not when it is wired, so each
                // press uses whatever getDisplayState returns at that moment.
                KeyboardPresenter state = getDisplayState();
                return state.primeFactors();
            }
        }));
        ButtonHost factButton = (ButtonHost) inflate.findViewById(R.id.btn_fact);
        // Checking for null here means addHost never receives a null host for this id.
        if (factButton != null) {
            factButton.setCommands(commands);
            addHost(factButton);
        }
    }

    /**
     * Unlike setupFactButton there is no null check: the view passed in must contain btn_m_recall,
     * or setCommands throws NullPointerException.
     */
    private void setupMemoryRecallButton(View inflate) {
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewConverter() {
            @Override
            public Boolean convert(Object tag, View view) {
                KeyboardPresenter state = getDisplayState();
                return state.memoryRecall();
            }
        }));
        ButtonHost mButton = (ButtonHost) inflate.findViewById(R.id.btn_m_recall);
        mButton.setCommands(commands);
        addHost(mButton);
    }

    /**
     * Requires btn_m_minus in the view; convert returns memoryMinus's own Boolean unchanged.
     */
    private void setupMemoryMinusButton(View inflate) {
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewConverter() {
            @Override
            public Boolean convert(Object tag, View view) {
                KeyboardPresenter state = getDisplayState();
                return state.memoryMinus();
            }
        }));
        ButtonHost mButton = (ButtonHost) inflate.findViewById(R.id.btn_m_minus);
        mButton.setCommands(commands);
        addHost(mButton);
    }

    /**
     * Same shape as the other memory keys: one NORMAL command, btn_m_clear must be present, and
     * the press result comes from memoryClear.
     */
    private void setupMemoryClearButton(View inflate) {
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewConverter() {
            @Override
            public Boolean convert(Object tag, View view) {
                KeyboardPresenter state = getDisplayState();
                return state.memoryClear();
            }
        }));
        ButtonHost mButton = (ButtonHost) inflate.findViewById(R.id.btn_m_clear);
        mButton.setCommands(commands);
        addHost(mButton);
    }

    /**
     * The converter ignores any result of togglePlusMinus and always returns false; btn_plus_minus
     * has no null check, so it must be in the view.
     */
    private void setupPlusMinusButton(View view) {
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewConverter() {
            @Override
            public Boolean convert(Object tag, View view) {
                KeyboardPresenter state = getDisplayState();
                state.togglePlusMinus();
                return false;
            }
        }));
        ButtonHost plusMinusButton = (ButtonHost) view.findViewById(R.id.btn_plus_minus);
        plusMinusButton.setCommands(commands);
        addHost(plusMinusButton);
    }

    /**
     * The active flag goes into the fragment arguments under EXTRA_ACTIVE, not into a field, so
     * Android gives it back when it recreates the fragment through the no-argument constructor.
     */
    public static SimpleKeyboardFragment newInstance(boolean active) {
        Bundle extras = new Bundle();
        extras.putBoolean("EXTRA_ACTIVE", active);
        SimpleKeyboardFragment keyboardFull = new SimpleKeyboardFragment();
        keyboardFull.setArguments(extras);
        return keyboardFull;
    }

    /**
     * btn_decimal_separator is not null-checked and must be in the view; a press always returns
     * false once decimalPoint has run.
     */
    protected void setupDecimalSeparatorButton(View mView) {
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();

        commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewConverter() {
            @Override
            public Boolean convert(Object tag, View view) {
                KeyboardPresenter state = getDisplayState();
                state.decimalPoint();
                return false;
            }
        }));
        ButtonHost decimalSeparatorButton = (ButtonHost) mView.findViewById(R.id.btn_decimal_separator);
        decimalSeparatorButton.setCommands(commands);
        addHost(decimalSeparatorButton);
    }

    /**
     * A press calls closeParenthesis and returns false; btn_closed_parentheses must be in the
     * view.
     */
    protected void setupClosedParenthesesButton(View view) {
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewConverter() {
            @Override
            public Boolean convert(Object tag, View view) {
                KeyboardPresenter state = getDisplayState();
                state.closeParenthesis();
                return false;
            }
        }));

        ButtonHost bracketButton = (ButtonHost) view.findViewById(R.id.btn_closed_parentheses);
        bracketButton.setCommands(commands);
        addHost(bracketButton);
    }

    /**
     * Like the other protected setup methods, a subclass may override this, and setupButtons then
     * calls the override through virtual dispatch; btn_open_parentheses must be present.
     */
    protected void setupOpenParenthesesButton(View view) {
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewConverter() {
            @Override
            public Boolean convert(Object tag, View view) {
                KeyboardPresenter state = getDisplayState();
                state.openParenthesis();
                return false;
            }
        }));

        ButtonHost bracketButton = (ButtonHost) view.findViewById(R.id.btn_open_parentheses);
        bracketButton.setCommands(commands);
        addHost(bracketButton);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new KeyboardManager is built on each call with the activity as its context, so the
        // layout choice follows the activity's theme at that time.
        KeyboardProvider keyboardManager = new KeyboardManager(getActivity());

        // mode is dereferenced, so it must be set before the view is created. For example,
        // unitConverter gets AdvancedKeypadHandler, and any other mode gets KeypadHandler.
        if (mode.equals(ModeRegistry.unitConverter)) {
            setRenderer(new AdvancedKeypadHandler(this));
        } else {
            setRenderer(new KeypadHandler(this));
        }
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself; attaching here would leave the view already parented when the
        // framework adds it.
        return inflater.inflate(keyboardManager.getSimpleKeyboardId(), container, false);
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    /**
     * The simple keypad does nothing on cursor-up or cursor-down; both listener callbacks have
     * empty bodies.
     */
    @Override
    public void onCursorMoveUp() {

    }

    @Override
    public void onCursorMoveDown() {

    }

    /**
     * The parentheses, digits, decimal point, four operators, answer, equals, fraction,
     * square-root and plus-minus keys are wired through this class's setup methods; every other id
     * listed here goes to helper.onViewAction along with the same inflated root.
     */
    @Override
    protected void setupButtons(View inflate) {
        // The setup methods without a null check throw on a missing id, so the view passed in must
        // contain each of those ids before this runs.
        setupOpenParenthesesButton(inflate);
        setupClosedParenthesesButton(inflate);
        setupOneButton(inflate);
        setupTwoButton(inflate);
        setupThreeButton(inflate);

        setupFourButton(inflate);
        setupFiveButton(inflate);
        setupSixButton(inflate);

        setupSevenButton(inflate);
        setupEightButton(inflate);
        setupNineButton(inflate);

        setupZeroButton(inflate);
        setupDecimalSeparatorButton(inflate);
        setupDivideButton(inflate);

        setupAddButton(inflate);
        setupSubtractButton(inflate);
        setupMultiplyButton(inflate);

        setupAnsButton(inflate);
        setupEqualsButton(inflate);

        setupFracButton(inflate);
        setupSqrtButton(inflate);
        helper.onViewAction(inflate, R.id.btn_s_to_d);

        setupPlusMinusButton(inflate);
        helper.onViewAction(inflate, R.id.btn_clear);
        helper.onViewAction(inflate, R.id.btn_delete);
        helper.onViewAction(inflate, R.id.btn_left);
        helper.onViewAction(inflate, R.id.btn_fact);

        helper.onViewAction(inflate, R.id.btn_m_clear);
        helper.onViewAction(inflate, R.id.btn_m_plus);
        helper.onViewAction(inflate, R.id.btn_m_minus);
        helper.onViewAction(inflate, R.id.btn_m_recall);
        helper.onViewAction(inflate, R.id.btn_power);
        helper.onViewAction(inflate, R.id.btn_exp);

        helper.onViewAction(inflate, R.id.txt_angle_mode);
        helper.onViewAction(inflate, R.id.btn_reciprocal);
    }

    /**
     * Being protected, a subclass may override it. The press result is whatever memoryPlus
     * returns, and btn_m_plus must be in the view.
     */
    protected void setupMemoryPlusButton(View inflate) {
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewConverter() {
            @Override
            public Boolean convert(Object tag, View view) {
                KeyboardPresenter state = getDisplayState();
                return state.memoryPlus();
            }
        }));
        ButtonHost mButton = (ButtonHost) inflate.findViewById(R.id.btn_m_plus);
        mButton.setCommands(commands);
        addHost(mButton);
    }

    /**
     * A press returns square()'s own Boolean; btn_square has no null check and must be in the
     * view.
     */
    protected void setupSquareButton(View inflate) {
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewConverter() {
            @Override
            public Boolean convert(Object tag, View view) {
                KeyboardPresenter state = getDisplayState();
                return state.square();
            }
        }));
        ButtonHost sqrtButton = (ButtonHost) inflate.findViewById(R.id.btn_square);
        sqrtButton.setCommands(commands);
        addHost(sqrtButton);
    }

    /**
     * Unlike setupSquareButton, this ignores any presenter result and always returns false after
     * sqrt(); btn_sqrt must be present.
     */
    protected void setupSqrtButton(View inflate) {
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewConverter() {
            @Override
            public Boolean convert(Object tag, View view) {
                KeyboardPresenter state = getDisplayState();
                state.sqrt();
                return false;
            }
        }));
        ButtonHost sqrtButton = (ButtonHost) inflate.findViewById(R.id.btn_sqrt);
        sqrtButton.setCommands(commands);
        addHost(sqrtButton);
    }

    /**
     * One key, two commands: NORMAL and SHIFT both clear everything (AC); the simple keypad has no
     * separate clear-all.
     */
    protected void setupClearButton(View inflate) {
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewConverter() {
            @Override
            public Boolean convert(Object tag, View view) {
                KeyboardPresenter displayState = getDisplayState();
                return displayState.onAllClearKey();
            }
        }));
        // The SHIFT descriptor is added to the same list as the NORMAL one, so a single
        // setCommands call gives the host both commands.
        commands.add(new ButtonDescriptor(CommandMode.SHIFT, new ViewConverter() {
            @Override
            public Boolean convert(Object tag, View view) {
                KeyboardPresenter displayState = getDisplayState();
                return displayState.onAllClearKey();
            }
        }));
        // btn_clear is not null-checked, so the view must contain it.
        ButtonHost clearButton = (ButtonHost) inflate.findViewById(R.id.btn_clear);
        clearButton.setCommands(commands);
        addHost(clearButton);
    }

    /**
     * Null-checked, so a view without btn_frac just skips the key; a press calls fraction() and
     * returns false.
     */
    protected void setupFracButton(View inflate) {
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewConverter() {
            @Override
            public Boolean convert(Object tag, View view) {
                KeyboardPresenter state = getDisplayState();
                state.fraction();
                return false;
            }
        }));
        ButtonHost factButton = (ButtonHost) inflate.findViewById(R.id.btn_frac);
        if (factButton != null) {
            factButton.setCommands(commands);
            addHost(factButton);
        }
    }

    /**
     * Unlike the operator keys, which return false, the equals press returns evaluate()'s Boolean;
     * a missing btn_equals is skipped.
     */
    protected void setupEqualsButton(View view) {
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewConverter() {
            @Override
            public Boolean convert(Object tag, View view) {
                KeyboardPresenter state = getDisplayState();
                return state.evaluate();
            }
        }));
        ButtonHost equalsButton = (ButtonHost) view.findViewById(R.id.btn_equals);
        if (equalsButton != null) {
            equalsButton.setCommands(commands);
            addHost(equalsButton);
        }
    }

    /**
     * ans() is called only for its effect and the press returns false; a view without btn_ans
     * leaves the key unwired instead of failing.
     */
    protected void setupAnsButton(View view) {
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewConverter() {
            @Override
            public Boolean convert(Object tag, View view) {
                KeyboardPresenter state = getDisplayState();
                state.ans();
                return false;
            }
        }));
        ButtonHost ansButton = (ButtonHost) view.findViewById(R.id.btn_ans);
        if (ansButton != null) {
            ansButton.setCommands(commands);
            addHost(ansButton);
        }
    }

    /**
     * All four operator keys (add, subtract, multiply, divide) are null-checked, so a layout may
     * leave out any of them without a crash.
     */
    protected void setupSubtractButton(View mView) {
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewConverter() {
            @Override
            public Boolean convert(Object tag, View view) {
                KeyboardPresenter state = getDisplayState();
                state.subtract();
                return false;
            }
        }));
        ButtonHost subtractButton = (ButtonHost) mView.findViewById(R.id.btn_subtract);
        if (subtractButton != null) {
            subtractButton.setCommands(commands);
            addHost(subtractButton);
        }
    }

    /**
     * Calls add() and returns false; skipped when btn_add is absent.
     */
    protected void setupAddButton(View inflate) {
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewConverter() {
            @Override
            public Boolean convert(Object tag, View view) {
                KeyboardPresenter state = getDisplayState();
                state.add();
                return false;
            }
        }));
        ButtonHost oneButton = (ButtonHost) inflate.findViewById(R.id.btn_add);
        if (oneButton != null) {
            oneButton.setCommands(commands);
            addHost(oneButton);
        }
    }

    /**
     * Calls multiply() and returns false; skipped when btn_multiply is absent.
     */
    protected void setupMultiplyButton(View view) {
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewConverter() {
            @Override
            public Boolean convert(Object tag, View view) {
                KeyboardPresenter state = getDisplayState();
                state.multiply();
                return false;
            }
        }));
        ButtonHost multiplyButton = (ButtonHost) view.findViewById(R.id.btn_multiply);
        if (multiplyButton != null) {
            multiplyButton.setCommands(commands);
            addHost(multiplyButton);
        }
    }

    /**
     * Calls divide() and returns false; the key is skipped when the view has no btn_divied.
     */
    protected void setupDivideButton(View mView) {
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewConverter() {
            @Override
            public Boolean convert(Object tag, View view) {
                KeyboardPresenter state = getDisplayState();
                state.divide();
                return false;
            }
        }));
        ButtonHost divButton = (ButtonHost) mView.findViewById(R.id.btn_divied);
        if (divButton != null) {
            divButton.setCommands(commands);
            addHost(divButton);
        }
    }

    /**
     * Digits one to four are null-checked and skipped when absent, while five to nine and zero are
     * not, so those six ids must always be in the view.
     */
    protected void setupOneButton(View view) {
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewConverter() {
            @Override
            public Boolean convert(Object tag, View view) {
                KeyboardPresenter state = getDisplayState();
                state.pressOne();
                return false;
            }
        }));
        ButtonHost oneButton = (ButtonHost) view.findViewById(R.id.btn_one);
        if (oneButton != null) {
            oneButton.setCommands(commands);
            addHost(oneButton);
        }
    }

    /**
     * Same pattern as setupOneButton, with pressTwo() and btn_two.
     */
    protected void setupTwoButton(View view) {
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewConverter() {
            @Override
            public Boolean convert(Object tag, View view) {
                KeyboardPresenter state = getDisplayState();
                state.pressTwo();
                return false;
            }
        }));
        ButtonHost oneButton = (ButtonHost) view.findViewById(R.id.btn_two);
        if (oneButton != null) {
            oneButton.setCommands(commands);
            addHost(oneButton);
        }
    }

    /**
     * Same pattern, with pressThree() and btn_three; skipped if absent.
     */
    protected void setupThreeButton(View view) {
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewConverter() {
            @Override
            public Boolean convert(Object tag, View view) {
                KeyboardPresenter state = getDisplayState();
                state.pressThree();
                return false;
            }
        }));
        ButtonHost oneButton = (ButtonHost) view.findViewById(R.id.btn_three);
        if (oneButton != null) {
            oneButton.setCommands(commands);
            addHost(oneButton);
        }
    }

    /**
     * The last null-checked digit; calls pressFour() and returns false.
     */
    protected void setupFourButton(View view) {
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewConverter() {
            @Override
            public Boolean convert(Object tag, View view) {
                KeyboardPresenter state = getDisplayState();
                state.pressFour();
                return false;
            }
        }));
        ButtonHost fourButton = (ButtonHost) view.findViewById(R.id.btn_four);
        if (fourButton != null) {
            fourButton.setCommands(commands);
            addHost(fourButton);
        }
    }

    /**
     * The digit keys from here on have no null check: if findViewById returns null for btn_five,
     * setCommands throws NullPointerException.
     */
    protected void setupFiveButton(View view) {
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewConverter() {
            @Override
            public Boolean convert(Object tag, View view) {
                KeyboardPresenter state = getDisplayState();
                state.pressFive();
                return false;
            }
        }));
        ButtonHost fiveButton = (ButtonHost) view.findViewById(R.id.btn_five);
        fiveButton.setCommands(commands);
        addHost(fiveButton);
    }

    /**
     * Same unchecked pattern as setupFiveButton: btn_six must be present, and the press returns
     * false after pressSix().
     */
    protected void setupSixButton(View inflate) {
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewConverter() {
            @Override
            public Boolean convert(Object tag, View view) {
                KeyboardPresenter state = getDisplayState();
                state.pressSix();
                return false;
            }
        }));
        ButtonHost sixButton = (ButtonHost) inflate.findViewById(R.id.btn_six);
        sixButton.setCommands(commands);
        addHost(sixButton);
    }

    /**
     * btn_seven must be present; the press returns false after pressSeven().
     */
    protected void setupSevenButton(View inflate) {
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewConverter() {
            @Override
            public Boolean convert(Object tag, View view) {
                KeyboardPresenter state = getDisplayState();
                state.pressSeven();
                return false;
            }
        }));
        ButtonHost sevenButton = (ButtonHost) inflate.findViewById(R.id.btn_seven);
        sevenButton.setCommands(commands);
        addHost(sevenButton);
    }

    /**
     * btn_eight must be present; the press returns false after pressEight().
     */
    protected void setupEightButton(View view) {
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewConverter() {
            @Override
            public Boolean convert(Object tag, View view) {
                KeyboardPresenter state = getDisplayState();
                state.pressEight();
                return false;
            }
        }));
        ButtonHost eightButton = (ButtonHost) view.findViewById(R.id.btn_eight);
        eightButton.setCommands(commands);
        addHost(eightButton);
    }

    /**
     * btn_nine must be present; the press returns false after pressNine().
     */
    protected void setupNineButton(View inflate) {
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewConverter() {
            @Override
            public Boolean convert(Object tag, View view) {
                KeyboardPresenter state = getDisplayState();
                state.pressNine();
                return false;
            }
        }));
        ButtonHost nineButton = (ButtonHost) inflate.findViewById(R.id.btn_nine);
        nineButton.setCommands(commands);
        addHost(nineButton);
    }

    /**
     * btn_zero is required like the other unchecked digits; the press always returns false after
     * pressZero().
     */
    protected void setupZeroButton(View inflate) {
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewConverter() {
            @Override
            public Boolean convert(Object tag, View view) {
                KeyboardPresenter state = getDisplayState();
                state.pressZero();
                return false;
            }
        }));
        ButtonHost zeroButton = (ButtonHost) inflate.findViewById(R.id.btn_zero);
        zeroButton.setCommands(commands);
        addHost(zeroButton);
    }

}
