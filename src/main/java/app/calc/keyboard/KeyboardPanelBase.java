package app.calc.keyboard;

import android.view.View;

import com.solriria.calc.casio.retro.R;

import java.util.ArrayList;

import app.keyboard.BaseKeyboardFragment;
import app.keyboard.FullKeyboardFragment;
import app.keyboard.KeyboardPresenter;
import app.math.operator.OperatorFactory;
import app.math.operator.OperatorFactory2;
import app.view.button.ButtonDescriptor;
import app.view.button.ButtonHost;
import app.view.button.CommandMode;

/**
 * The key table of the natural-textbook keypad. For each key id the fragment passes in, it finds
 * the key in the keypad's layout, gives it one command per layer (NORMAL, SHIFT, ALPHA, STORE),
 * sets its labels and hands it to the fragment, which routes its clicks to the presenter. Each
 * command asks the fragment for the presenter at press time, so it always reaches the presenter
 * of the current mode.
 * <p>
 * The key groups have hooks that the other keypads override: CalcKeyboardPanel (the other key
 * style) rebinds the groups, KeypadHandler the simple keypad's assignable keys, BitKeyboard the
 * digit and root keys of BASE-N.
 */
public class KeyboardPanelBase implements ViewActionListener {
    /** The keyboard fragment whose keys are bound. */
    protected final BaseKeyboardFragment fragment;
    /** Labels of the keys; subclasses put their own table here. */
    protected KeyLabelSource labelSource;
    /** The keypad view passed to the last onViewAction. */
    private View root;

    /** A binder for the keys of the given fragment, with the natural-textbook labels. */
    public KeyboardPanelBase(BaseKeyboardFragment fragment) {
        this.fragment = fragment;
        this.labelSource = new KeyLabelBase(fragment);
    }

    /**
     * Binds the key with the given id in the keypad view: its commands, its labels and its
     * listeners. A key missing from the layout is skipped. Some ids bind a group of keys: the
     * cursor keys (btn_left), both SHIFT and both ALPHA keys, and the keys the fragment handles
     * itself (btn_modes with btn_setting, btn_premium_keyboard with btn_default_keyboard).
     */
    @Override
    public void onViewAction(View root, int id) {
        this.root = root;
        switch (id) {
            case R.id.btn_log_n:
                setupVariables(find(id));
                break;
            case R.id.btn_calc:
                setupSettings(find(id));
                break;
            case R.id.btn_defined_integrate:
                setupBase(find(id));
                break;
            case R.id.btn_reciprocal:
                setupFunctions(find(id));
                break;
            case R.id.btn_rcl:
                setupStatistics(find(id));
                break;
            case R.id.btn_open_parentheses:
                setupConstants(find(id));
                break;
            case R.id.btn_closed_parentheses:
                setupConversions(find(id));
                break;
            case R.id.btn_log10:
                setupTrigonometry(find(id));
                break;
            case R.id.btn_eng:
                setupCalculus(find(id));
                break;
            case R.id.btn_neg:
                setupMatrix(find(id));
                break;
            case R.id.btn_hyp:
                setupVector(find(id));
                break;
            case R.id.btn_s_to_d:
                bindCommandButton(find(id));
                break;
            case R.id.btn_ans:
                setupCommands(find(id));
                break;
            case R.id.btn_sqrt:
                setupSqrtButton(root);
                break;
            case R.id.btn_one:
                setupOneButton(root);
                break;
            case R.id.btn_two:
                setupTwoButton(root);
                break;
            case R.id.btn_three:
                setupThreeButton(root);
                break;
            case R.id.btn_four:
                setupFourButton(root);
                break;
            case R.id.btn_shift:
                bindKey(find(R.id.btn_shift), run(CommandMode.NORMAL, () -> handler().onShiftKey()));
                bindKey(find(R.id.btn_shift2), run(CommandMode.NORMAL, () -> handler().onShiftKey()));
                break;
            case R.id.btn_alpha:
                bindKey(find(R.id.btn_alpha), run(CommandMode.NORMAL, () -> handler().onAlphaKey()));
                bindKey(find(R.id.btn_alpha2), run(CommandMode.NORMAL, () -> handler().onAlphaKey()));
                break;
            case R.id.btn_left:
                bindKey(find(R.id.btn_left), run(CommandMode.NORMAL, () -> handler().onLeftKey()));
                bindKey(find(R.id.btn_right), run(CommandMode.NORMAL, () -> handler().onRightKey()));
                bindKey(find(R.id.btn_up), run(CommandMode.NORMAL, () -> handler().onUpKey()),
                        shifted(fragment::openHistory));
                bindKey(find(R.id.btn_down), run(CommandMode.NORMAL, () -> handler().onDownKey()));
                break;
            case R.id.btn_modes:
                // The fragment opens the mode dialog and the settings by id; the keys keep the
                // labels of the layout.
                fragment.addHost(find(R.id.btn_modes));
                fragment.addHost(find(R.id.btn_setting));
                break;
            case R.id.btn_premium_keyboard:
                // The fragment turns the pager's pages by id.
                fragment.addHost(find(R.id.btn_premium_keyboard));
                fragment.addHost(find(R.id.btn_default_keyboard));
                break;
            default:
                bindKey(find(id), commandsFor(id));
                break;
        }
    }

    /**
     * The commands of the keys without a hook of their own; none for a key this table does not
     * know.
     */
    private ButtonDescriptor[] commandsFor(int id) {
        switch (id) {
            case R.id.btn_frac:
                return commands(run(CommandMode.NORMAL, () -> handler().fraction()),
                        run(CommandMode.SHIFT, () -> handler().mixedFraction()));
            case R.id.btn_square:
                return commands(run(CommandMode.NORMAL, () -> handler().square()),
                        run(CommandMode.SHIFT, () -> handler().cube()));
            case R.id.btn_power:
                return commands(run(CommandMode.NORMAL, () -> handler().power()),
                        run(CommandMode.SHIFT, () -> handler().surd()));
            case R.id.btn_ln:
                return commands(run(CommandMode.NORMAL, () -> handler().ln()),
                        fragment.bindButtonText(CommandMode.SHIFT, "Exp"));
            case R.id.btn_degree:
                return commands(run(CommandMode.NORMAL, () -> handler().degree()),
                        run(CommandMode.ALPHA, () -> handler().inputVarB()),
                        run(CommandMode.STORE, () -> handler().inputVarB()));
            case R.id.btn_sin:
                return commands(run(CommandMode.NORMAL, () -> handler().sin()),
                        run(CommandMode.SHIFT, () -> handler().arcsin()),
                        run(CommandMode.ALPHA, () -> handler().inputVarD()),
                        run(CommandMode.STORE, () -> handler().inputVarD()));
            case R.id.btn_cos:
                return commands(run(CommandMode.NORMAL, () -> handler().cos()),
                        run(CommandMode.SHIFT, () -> handler().arccos()),
                        run(CommandMode.ALPHA, () -> handler().inputVarE()),
                        run(CommandMode.STORE, () -> handler().inputVarE()));
            case R.id.btn_tan:
                return commands(run(CommandMode.NORMAL, () -> handler().tan()),
                        run(CommandMode.SHIFT, () -> handler().arctan()),
                        run(CommandMode.ALPHA, () -> handler().inputVarF()),
                        run(CommandMode.STORE, () -> handler().inputVarF()));
            case R.id.btn_m_plus:
                return commands(run(CommandMode.NORMAL, () -> handler().memoryPlus()),
                        run(CommandMode.SHIFT, () -> handler().memoryMinus()),
                        run(CommandMode.ALPHA, () -> handler().memoryRecall()));
            case R.id.btn_m_minus:
                return commands(run(CommandMode.NORMAL, () -> handler().memoryMinus()));
            case R.id.btn_m_clear:
                return commands(run(CommandMode.NORMAL, () -> handler().memoryClear()));
            case R.id.btn_m_recall:
                return commands(run(CommandMode.NORMAL, () -> handler().memoryRecall()));
            case R.id.btn_fact:
                return commands(run(CommandMode.NORMAL, () -> handler().primeFactors()));
            case R.id.btn_five:
                return commands(run(CommandMode.NORMAL, () -> handler().pressFive()));
            case R.id.btn_six:
                return commands(run(CommandMode.NORMAL, () -> handler().pressSix()));
            case R.id.btn_seven:
                return commands(run(CommandMode.NORMAL, () -> handler().pressSeven()),
                        run(CommandMode.SHIFT, () -> handler().openConstants()));
            case R.id.btn_eight:
                return commands(run(CommandMode.NORMAL, () -> handler().pressEight()),
                        run(CommandMode.SHIFT, () -> handler().openConversions()));
            case R.id.btn_nine:
                return commands(run(CommandMode.NORMAL, () -> handler().pressNine()),
                        shifted(fragment::openVariables));
            case R.id.btn_zero:
                return commands(run(CommandMode.NORMAL, () -> handler().pressZero()));
            case R.id.btn_delete:
                return commands(run(CommandMode.NORMAL, () -> handler().onDeleteKey()),
                        shifted(this::copyInput));
            case R.id.btn_clear:
                return commands(run(CommandMode.NORMAL, () -> handler().onAllClearKey()),
                        shifted(fragment::onPaste));
            case R.id.btn_multiply:
                return commands(run(CommandMode.NORMAL, () -> handler().multiply()),
                        run(CommandMode.SHIFT, () -> handler().permutation()));
            case R.id.btn_divied:
                return commands(run(CommandMode.NORMAL, () -> handler().divide()),
                        run(CommandMode.SHIFT, () -> handler().combination()));
            case R.id.btn_add:
                return commands(run(CommandMode.NORMAL, () -> handler().add()),
                        run(CommandMode.SHIFT, () -> handler().polar()));
            case R.id.btn_subtract:
                return commands(run(CommandMode.NORMAL, () -> handler().subtract()),
                        run(CommandMode.SHIFT, () -> handler().rectangular()));
            case R.id.btn_decimal_separator:
                return commands(run(CommandMode.NORMAL, () -> handler().decimalPoint()),
                        fragment.bindButtonText(CommandMode.SHIFT, "RandomReal"),
                        fragment.bindButtonText(CommandMode.ALPHA, "RandomInteger"));
            case R.id.btn_exp:
                return commands(run(CommandMode.NORMAL, () -> handler().exponent()),
                        run(CommandMode.SHIFT, () -> handler().pi()),
                        run(CommandMode.ALPHA, () -> handler().euler()));
            case R.id.btn_equals:
                return commands(run(CommandMode.NORMAL, () -> handler().evaluate()));
            default:
                return commands();
        }
    }

    /** The variable key X (the natural layout's log_n key): log_n, SHIFT Σ. */
    protected void setupVariables(ButtonHost host) {
        bindKey(host, run(CommandMode.NORMAL, () -> handler().logN()),
                fragment.bindButtonText(CommandMode.SHIFT, "Sum"));
    }

    /** The CALC key: CALC asks for the variables and evaluates, SHIFT runs SOLVE, ALPHA types =. */
    protected void setupSettings(ButtonHost host) {
        bindKey(host, run(CommandMode.NORMAL, () -> handler().onCalcKey()),
                run(CommandMode.SHIFT, () -> handler().onSolveKey()),
                run(CommandMode.ALPHA, () -> handler().insertTokens(OperatorFactory.equalOperator())));
    }

    /** The ∫ key: a definite integral, SHIFT a derivative. */
    protected void setupBase(ButtonHost host) {
        bindKey(host, fragment.bindButtonText(CommandMode.NORMAL, "Integrate"),
                fragment.bindButtonText(CommandMode.SHIFT, "D"));
    }

    /** The x⁻¹ key, SHIFT x!. */
    protected void setupFunctions(ButtonHost host) {
        bindKey(host, run(CommandMode.NORMAL, () -> handler().reciprocal()),
                run(CommandMode.SHIFT, () -> handler().factorial()));
    }

    /** The RCL key, SHIFT STO. */
    protected void setupStatistics(ButtonHost host) {
        bindKey(host, run(CommandMode.NORMAL, () -> handler().onRecallKey()),
                run(CommandMode.SHIFT, () -> handler().onStoreKey()));
    }

    /** The ( key; ALPHA and STORE: variable X. */
    protected void setupConstants(ButtonHost host) {
        bindKey(host, run(CommandMode.NORMAL, () -> handler().openParenthesis()),
                run(CommandMode.ALPHA, () -> handler().inputVarX()),
                run(CommandMode.STORE, () -> handler().inputVarX()));
    }

    /** The ) key, SHIFT a comma; ALPHA and STORE: variable Y. */
    protected void setupConversions(ButtonHost host) {
        bindKey(host, run(CommandMode.NORMAL, () -> handler().closeParenthesis()),
                run(CommandMode.SHIFT, () -> handler().shiftVarZ()),
                run(CommandMode.ALPHA, () -> handler().inputVarY()),
                run(CommandMode.STORE, () -> handler().inputVarY()));
    }

    /** The log key, SHIFT 10ˣ. */
    protected void setupTrigonometry(ButtonHost host) {
        bindKey(host, run(CommandMode.NORMAL, () -> handler().log10()),
                run(CommandMode.SHIFT, () -> handler().tenPower()));
    }

    /** The ENG key, SHIFT the polar angle ∠; ALPHA: the imaginary unit i. */
    protected void setupCalculus(ButtonHost host) {
        bindKey(host, run(CommandMode.NORMAL, () -> handler().onEngineeringKey()),
                run(CommandMode.SHIFT, () -> handler().insertTokens(OperatorFactory2.polar())),
                run(CommandMode.ALPHA, () -> handler().shiftVarV()));
    }

    /** The (−) key; ALPHA and STORE: variable A. */
    protected void setupMatrix(ButtonHost host) {
        bindKey(host, run(CommandMode.NORMAL, () -> handler().negate()),
                run(CommandMode.ALPHA, () -> handler().inputVarA()),
                run(CommandMode.STORE, () -> handler().inputVarA()));
    }

    /** The hyp key, SHIFT Abs; ALPHA and STORE: variable C. */
    protected void setupVector(ButtonHost host) {
        bindKey(host, new ButtonDescriptor(CommandMode.NORMAL, (o, view) -> handler().onHyperbolic(view)),
                run(CommandMode.SHIFT, () -> handler().abs()),
                run(CommandMode.ALPHA, () -> handler().inputVarC()),
                run(CommandMode.STORE, () -> handler().inputVarC()));
    }

    /** The S⇔D key: exact or decimal result; ALPHA and STORE: variable Z. */
    protected void setupMemoryRow(ButtonHost host) {
        bindKey(host, run(CommandMode.NORMAL, () -> handler().onStandardDecimalKey()),
                run(CommandMode.ALPHA, () -> handler().inputVarZ()),
                run(CommandMode.STORE, () -> handler().inputVarZ()));
    }

    /** The Ans key, SHIFT %, ALPHA the answer before Ans. */
    protected void setupCommands(ButtonHost host) {
        bindKey(host, run(CommandMode.NORMAL, () -> handler().ans()),
                run(CommandMode.SHIFT, () -> handler().percent()),
                run(CommandMode.ALPHA, () -> handler().preAns()));
    }

    /**
     * The S⇔D key. The simple keypad of the unit converter gives it its own command instead.
     */
    protected void bindCommandButton(ButtonHost host) {
        setupMemoryRow(host);
    }

    /** Finds the √ key in the keypad view and binds it. */
    protected void setupSqrtButton(View parent) {
        updateSqrtButton(find(parent, R.id.btn_sqrt));
    }

    /** The √ key, SHIFT ∛. */
    protected void updateSqrtButton(ButtonHost button) {
        bindKey(button, run(CommandMode.NORMAL, () -> handler().sqrt()),
                fragment.bindButtonText(CommandMode.SHIFT, "CubeRoot"));
    }

    /** Finds the 1 key in the keypad view and binds it. */
    protected void setupOneButton(View parent) {
        updateOneButton(find(parent, R.id.btn_one));
    }

    /** The 1 key. */
    protected void updateOneButton(ButtonHost button) {
        bindKey(button, run(CommandMode.NORMAL, () -> handler().pressOne()));
    }

    /** Finds the 2 key in the keypad view and binds it. */
    protected void setupTwoButton(View parent) {
        updateTwoButton(find(parent, R.id.btn_two));
    }

    /** The 2 key. */
    protected void updateTwoButton(ButtonHost button) {
        bindKey(button, run(CommandMode.NORMAL, () -> handler().pressTwo()));
    }

    /** Finds the 3 key in the keypad view and binds it. */
    protected void setupThreeButton(View parent) {
        updateThreeButton(find(parent, R.id.btn_three));
    }

    /** The 3 key. */
    protected void updateThreeButton(ButtonHost button) {
        bindKey(button, run(CommandMode.NORMAL, () -> handler().pressThree()));
    }

    /** Finds the 4 key in the keypad view and binds it. */
    protected void setupFourButton(View parent) {
        bindKey(find(parent, R.id.btn_four), run(CommandMode.NORMAL, () -> handler().pressFour()));
    }

    /**
     * Hands a bound key to the fragment, which routes its clicks to the presenter and switches
     * its layer, and shows its labels from this panel's label table. Null is skipped.
     */
    protected void attach(ButtonHost host) {
        if (host == null) return;
        ButtonLabel label = labelSource == null ? null : labelSource.labelFor(host.getId());
        if (label != null) {
            host.setLabel(label);
        }
        fragment.addHost(host);
    }

    /** The keypad view passed to the last onViewAction. */
    protected View root() {
        return root;
    }

    /** The presenter of the current mode, asked for at press time. */
    public KeyboardPresenter handler() {
        return fragment.getDisplayState();
    }

    /** Replaces the commands of a key with the given ones and attaches it; null is skipped. */
    private void bindKey(ButtonHost host, ButtonDescriptor... commands) {
        if (host == null) return;
        ArrayList<ButtonDescriptor> list = new ArrayList<>();
        for (ButtonDescriptor command : commands) list.add(command);
        host.setCommands(list);
        attach(host);
    }

    /** The key with the given id in the keypad view, or null when missing or not a key. */
    private ButtonHost find(int id) {
        return find(root, id);
    }

    /** The key with the given id under the view, or null when missing or not a key. */
    private static ButtonHost find(View parent, int id) {
        View view = parent == null ? null : parent.findViewById(id);
        return view instanceof ButtonHost ? (ButtonHost) view : null;
    }

    /** The given commands as an array, for the table above. */
    private static ButtonDescriptor[] commands(ButtonDescriptor... commands) {
        return commands;
    }

    /** Copies the input, on the keypad that offers copying. */
    private void copyInput() {
        if (fragment instanceof FullKeyboardFragment) {
            ((FullKeyboardFragment) fragment).copyOutput();
        }
    }

    /**
     * A SHIFT command that the keypad fragment carries out (history, variables, copy, paste): the
     * SHIFT layer is dropped first, as a key that uses it does.
     */
    private ButtonDescriptor shifted(Runnable action) {
        return run(CommandMode.SHIFT, () -> {
            if (handler().getCommandMode() == CommandMode.SHIFT) {
                handler().onShiftKey();
            }
            action.run();
        });
    }

    /** A command that runs the given action on the presenter and answers false. */
    private static ButtonDescriptor run(CommandMode mode, Runnable action) {
        return new ButtonDescriptor(mode, (o, view) -> {
            action.run();
            return false;
        });
    }
}
