/*
 * Base for keyboard fragments: it inflates the layout chosen by a KeyboardManager, binds each key
 * through a ViewActionListener helper and the menu binders, and forwards every bound press to the
 * current display state. Keyboard presenters sit on a stack whose top is the active display state;
 * pushing loads a presenter's saved state from the "keyboard" preferences, and popping saves it
 * there. Key views are tracked in one list, so text size and command mode reach every key. A paste
 * receiver lives from onCreate to onDestroy and calls the subclass's onPaste. Without premium, the
 * right pad stays disabled.
 */
package app.keyboard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solriria.calc.casio.retro.R;
import com.solriria.calc.casio.retro.history.HistoryActivity;
import com.solriria.calc.casio.retro.view.LeftPadView;
import com.solriria.calc.casio.retro.view.viewgroup.KeyboardPager;
import com.solriria.calc.casio.retro.view.viewgroup.RightPadView;

import com.soltavik.common.purchase.PremiumChecker;
import com.soltavik.common.purchase.PremiumCallback;
import com.soltavik.common.debug.DebugLog;
import com.soltavik.common.utils.DensityUtil;

import calculator.presenter.CalculatorContract;
import app.calc.keyboard.ViewActionListener;
import app.history.ui.PadPagerAdapter;
import app.input.RepeatTouchListener;
import app.calc.keymenu.CalculusMenu;
import app.calc.keymenu.ComplexMenu;
import app.calc.keymenu.FuncListMenu;
import app.calc.keymenu.LogicMenu;
import app.calc.keymenu.MathMenu;
import app.calc.keymenu.VariableKeyBinder;
import app.calc.keymenu.VectorMatrixMenu;
import app.calc.mode.MainMode;
import app.calc.mode.Mode;
import app.callback.ViewConverter;
import app.calc.result.CalcResult;
import app.calc.task.BaseTask;
import app.core.token.context.ContextFactory;
import app.core.token.context.ExpressionContext;
import app.token.Token;
import app.dialog.FunctionsDialog;
import app.fragment.BaseFragment;
import app.fragment.VariableFragment;
import app.settings2.AppSettings;
import app.view.button.ButtonDescriptor;
import app.view.button.ButtonHost;
import app.view.button.CommandMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Stack;

public abstract class BaseKeyboardFragment extends BaseFragment implements View.OnClickListener,
        View.OnLongClickListener, View.OnTouchListener, CalculatorContract.Keypad {
    /**
     * An intent carrying this action reaches pasteReceiver, which then calls onPaste.
     */
    public static final String pasteAction = "casio.calculator.keyboards.ACTION_PASTE";
    /**
     * Key to save and restore the flag after first click that show help
     *
     * @see #showFirstClickHelp()
     */
    public static final String firstClickEqualKey = "KEY_FIRST_CLICK_EQUAL";
    private static final String TAG = "BaseKeyboardFragment";
    /**
     * Keys registered through addHost or addKeyboardViewWithTouch. setTextSize, setCommandMode and
     * setupButtons walk this list. addHost adds a key once; addKeyboardViewWithTouch adds it on
     * every call.
     */
    protected final ArrayList<ButtonHost> keyboardViews = new ArrayList<ButtonHost>();
    /**
     * The top is the active presenter and the display state. popKeyboardListener needs at least
     * two entries, one to remove and one to peek; with fewer, Stack throws EmptyStackException.
     */
    protected final Stack<KeyboardPresenter> keyboardListeners = new Stack<KeyboardPresenter>();
    /**
     * Starts as COMPUTE and changes only through setMode.
     */
    protected Mode mode = MainMode.COMPUTE;
    protected KeyboardPager keyboardPager;
    protected LeftPadView leftPad;
    /**
     * Assigned through setRenderer in onCreateView. setupButtons dereferences it, so the view must
     * be created before the buttons are set up.
     */
    protected ViewActionListener helper;
    protected AppSettings settings;
    private BroadcastReceiver pasteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent, or an intent with any other action, is ignored.
            if (intent != null && pasteAction.equals(intent.getAction())) {
                onPaste();
            }
        }
    };

    /**
     * Lists the names in a FunctionsDialog anchored at the view. Errors from the dialog are
     * ignored; a result is inserted as a function into the current display state.
     */
    private void showPopupMenu(String[] strings, View view) {
        FunctionsDialog functionsDialog = FunctionsDialog.newInstance(Arrays.asList(strings),
                new BaseTask.Listener() {
                    @Override
                    public void onError(Exception ex) {

                    }

                    @Override
                    public void onResult(CalcResult result) {
                        // Only the first element of the result's expression is used. An empty list
                        // throws, and so does a first element that is not an ExpressionContext.
                        ExpressionContext value = (ExpressionContext) result.getExpression().get(0);
                        getDisplayState().insertFunction(value);
                    }
                });
        DensityUtil.showDialog(getActivity(), functionsDialog, view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //listen for paste broadcasts
        IntentFilter intentFilter = new IntentFilter(pasteAction);
        // Without a context the receiver is not registered. onDestroy likewise touches it only
        // when a context exists.
        Context context = getContext();
        if (context == null) {
            return;
        }
        context.registerReceiver(pasteReceiver, intentFilter);
    }

    /**
     * on paste
     */
    public abstract void onPaste();

    /**
     * Re-applies the settings (key sound, paging, cursor swipes, decimal separator) to the keys.
     */
    public abstract void onReset();

    /**
     * get the keyboard preferences
     *
     * @return - a preferences
     */
    private SharedPreferences getPreferences() {
        // Needs an attached context, because getContext() is dereferenced directly. Presenter
        // state is saved to and loaded from this private "keyboard" file on every push, pop and
        // removeAllKeyboards.
        return getContext().getSharedPreferences("keyboard", Context.MODE_PRIVATE);
    }

    /**
     * show a dialog offering the premium upgrade.
     */
    private void showPremiumDialog() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getContext());
        builder.setMessage(R.string.premium_version)
                .setPositiveButton(R.string.upgrade_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The upgrade runs only when the activity implements PremiumCallback.
                        // Otherwise the button just closes the dialog.
                        if (getActivity() instanceof PremiumCallback) {
                            ((PremiumCallback) getActivity()).upgradePremium();
                        }
                    }
                }).setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
                // Called for its side effect: if the pager shows a page other than 0, it goes back
                // to page 0. The boolean result is discarded.
                isEnabled();
            }
        });
        DensityUtil.showDialog(getActivity(), builder.create());
    }


    @Override
    public void onDestroy() {
        Context context = getContext();
        if (context != null) {
            // The receiver is unregistered before super.onDestroy() runs.
            context.unregisterReceiver(pasteReceiver);
        }

        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        //create layout view
        KeyboardProvider keyboardProvider = new KeyboardManager(getActivity());
        setRenderer(keyboardProvider.createListener(this));
        View v = inflater.inflate(keyboardProvider.getLayoutId(), container, false);
        keyboardPager = (KeyboardPager) v.findViewById(R.id.container_keyboard);
        leftPad = (LeftPadView) v.findViewById(R.id.pad_left);
        // A layout without the pager gets no adapter. With the pager, the offscreen page limit
        // equals the adapter's page count, so no page lies beyond the limit.
        if (keyboardPager != null) {
            keyboardPager.setAdapter(new PadPagerAdapter(this));
            keyboardPager.setOffscreenPageLimit(keyboardPager.getAdapter().getCount());
        }
        return v;
    }

    @Override
    public KeyboardPresenter popKeyboardListener() {
        if (DebugLog.DEBUG) DebugLog.log(TAG, "popKeyboardListener() called");

        // The removed presenter writes its state into one editor that is applied asynchronously.
        // The new top is then activated and becomes the display state; if the pop emptied the
        // stack, peek throws.
        KeyboardPresenter listener = keyboardListeners.pop();
        SharedPreferences.Editor editor = getPreferences().edit();
        listener.saveTo(editor);
        editor.apply();
        KeyboardPresenter peek = keyboardListeners.peek();
        peek.activate();
        setDisplayState(peek);
        return peek;
    }

    /**
     * The code is captured now, but getDisplayState() is read on each press. Presses therefore
     * reach whichever presenter is current after later pushes and pops.
     */
    public ButtonDescriptor bindButton(CommandMode mode, final int parameter) {
        final ViewConverter<Object, Boolean> action = new ViewConverter<Object, Boolean>() {
            @Override
            public Boolean convert(Object v, View source) {
                getDisplayState().pressButton(parameter);
                return false;
            }
        };
        return new ButtonDescriptor(mode, action);
    }

    /**
     * Same as bindButton, but both codes are passed together to pressButtonPair.
     */
    public ButtonDescriptor bindButtonPair(CommandMode mode, final int parameter1,
            final int parameter2) {
        final ViewConverter<Object, Boolean> action = new ViewConverter<Object, Boolean>() {
            @Override
            public Boolean convert(Object view, View source) {
                getDisplayState().pressButtonPair(parameter1, parameter2);
                return false;
            }
        };
        return new ButtonDescriptor(mode, action);
    }

    /**
     * Each press passes the result of copyToken() instead of the bound token itself. The result is
     * cast back to Token.
     */
    public ButtonDescriptor bindButtonValue(CommandMode mode, final Token parameter) {
        return new ButtonDescriptor(mode, new ViewConverter<Object, Boolean>() {
            @Override
            public Boolean convert(Object view, View source) {
                getDisplayState().pressToken((Token) parameter.copyToken());
                return false;
            }
        });
    }

    /**
     * Same body as bindButtonValue: each press hands a copyToken() result to pressToken.
     */
    public ButtonDescriptor bindButtonToken(CommandMode mode, final Token parameter) {
        return new ButtonDescriptor(mode, new ViewConverter<Object, Boolean>() {
            @Override
            public Boolean convert(Object view, View source) {
                getDisplayState().pressToken((Token) parameter.copyToken());
                return false;
            }
        });
    }

    /**
     * ContextFactory turns the string into an ExpressionContext on each press, not once at bind
     * time. The result is inserted as a function.
     */
    public ButtonDescriptor bindButtonText(CommandMode mode, final String parameter) {
        return new ButtonDescriptor(mode, new ViewConverter<Object, Boolean>() {
            @Override
            public Boolean convert(Object view, View source) {
                getDisplayState().insertFunction(ContextFactory.create(parameter));
                return false;
            }
        });
    }

    @Override
    public void setTextSize(float scale) {
        // The size is read only for the debug log; the loop applies the scale to every tracked
        // key.
        int size = keyboardViews.size();
        if (DebugLog.DEBUG) DebugLog.log(TAG, "size = " + size);
        for (ButtonHost input : keyboardViews) {
            input.setTextSizeScale(scale);
        }
    }

    /**
     * Shows a popup menu built from the string array resource {@code res}.
     *
     * @param res - Defines the resource id of an array that will be turned into
     *            a menu
     */
    public void showMenuFromResource(int res, View anchor) {
        String[] functions = getResources().getStringArray(res);
        showPopupMenu(functions, anchor);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        settings = AppSettings.create(getContext());
        // Without premium, the right pad starts disabled. Its click checks premium status again,
        // so after an upgrade made while the fragment is open, the next click enables the pad
        // instead of showing the dialog.
        if (!PremiumChecker.isPremium(getContext())) {
            RightPadView rightPad = (RightPadView) view.findViewById(R.id.pad_right);
            if (rightPad != null) {
                rightPad.setDisable(true);
                rightPad.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (PremiumChecker.isPremium(getContext())) {
                            ((RightPadView) view).setDisable(false);
                        } else {
                            showPremiumDialog();
                        }
                    }
                });
            }
        }
        // This runs after settings is created, so the binders called from setupButtons can read
        // it.
        setupButtons(view);
    }

    @Override
    public void setRenderer(ViewActionListener listener) {
        this.helper = listener;
    }

    @Override
    public void pushKeyboardListener(KeyboardPresenter keyboardPresenter) {
        if (DebugLog.DEBUG)
            DebugLog.log(TAG, "pushKeyboardListener() called with: listener = [" + keyboardPresenter + "]");
        // The old top is deactivated before the push; an empty stack or a null top skips that
        // step. The new presenter becomes the display state before it loads its saved state.
        if (!keyboardListeners.isEmpty() && keyboardListeners.peek() != null)
            keyboardListeners.peek().deactivate();
        keyboardListeners.push(keyboardPresenter);
        setDisplayState(keyboardPresenter);
        keyboardPresenter.loadFrom(getPreferences());
    }

    public void setMode(Mode mode) {
        // Only stores the mode; no key is refreshed here.
        this.mode = mode;
    }

    @Override
    public void setCommandMode(CommandMode mode) {
        for (ButtonHost calcInput : keyboardViews) {
            calcInput.setMode(mode);
        }
    }

    @Override
    public void addHost(ButtonHost input) {
        // Null is ignored. Any other input must also be a View, or the cast throws. A key bound
        // again (the keys are bound anew on entering or leaving BASE-N) is tracked once.
        if (input == null) return;
        if (!keyboardViews.contains(input)) keyboardViews.add(input);
        View view = (View) input;
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        view.setOnTouchListener(this);
    }

    /**
     * Unlike addHost, this adds the key even if it is already tracked and sets no click or
     * long-click listener. With touch true, the key gets a RepeatTouchListener built from 400, 200
     * and this fragment as both listeners.
     */
    public void addKeyboardViewWithTouch(ButtonHost input, boolean touch) {
        if (input == null) return;
        keyboardViews.add(input);
        View view = (View) input;
        if (touch) {
            view.setOnTouchListener(new RepeatTouchListener(400, 200, this, this));
        }
    }

    /**
     * Every tracked key is reset first. The helper then binds each listed view id in order, and
     * the menu binders bind their keys last. A missing helper makes this throw.
     */
    protected void setupButtons(View v) {
        for (ButtonHost calcInput : keyboardViews) {
            calcInput.reset();
        }
        // The start time is used only for the debug timing log at the end.
        long time = System.currentTimeMillis();
        helper.onViewAction(v, R.id.btn_shift);
        helper.onViewAction(v, R.id.btn_alpha);
        helper.onViewAction(v, R.id.btn_left);
        helper.onViewAction(v, R.id.btn_modes);
        helper.onViewAction(v, R.id.btn_premium_keyboard);
        helper.onViewAction(v, R.id.btn_calc);
        helper.onViewAction(v, R.id.btn_defined_integrate);
        helper.onViewAction(v, R.id.btn_reciprocal);
        helper.onViewAction(v, R.id.btn_log_n);
        helper.onViewAction(v, R.id.btn_frac);
        helper.onViewAction(v, R.id.btn_sqrt);
        helper.onViewAction(v, R.id.btn_square);
        helper.onViewAction(v, R.id.btn_power);
        helper.onViewAction(v, R.id.btn_log10);
        helper.onViewAction(v, R.id.btn_ln);
        helper.onViewAction(v, R.id.btn_neg);
        helper.onViewAction(v, R.id.btn_degree);
        helper.onViewAction(v, R.id.btn_hyp);
        helper.onViewAction(v, R.id.btn_sin);
        helper.onViewAction(v, R.id.btn_cos);
        helper.onViewAction(v, R.id.btn_tan);
        helper.onViewAction(v, R.id.btn_rcl);
        helper.onViewAction(v, R.id.btn_eng);
        helper.onViewAction(v, R.id.btn_open_parentheses);
        helper.onViewAction(v, R.id.btn_closed_parentheses);
        helper.onViewAction(v, R.id.btn_s_to_d);
        helper.onViewAction(v, R.id.btn_m_plus);
        helper.onViewAction(v, R.id.btn_seven);
        helper.onViewAction(v, R.id.btn_eight);
        helper.onViewAction(v, R.id.btn_nine);
        helper.onViewAction(v, R.id.btn_delete);
        helper.onViewAction(v, R.id.btn_clear);
        helper.onViewAction(v, R.id.btn_four);
        helper.onViewAction(v, R.id.btn_five);
        helper.onViewAction(v, R.id.btn_six);
        helper.onViewAction(v, R.id.btn_multiply);
        helper.onViewAction(v, R.id.btn_divied);
        helper.onViewAction(v, R.id.btn_one);
        helper.onViewAction(v, R.id.btn_two);
        helper.onViewAction(v, R.id.btn_three);
        helper.onViewAction(v, R.id.btn_add);
        helper.onViewAction(v, R.id.btn_subtract);
        helper.onViewAction(v, R.id.btn_zero);
        helper.onViewAction(v, R.id.btn_decimal_separator);
        helper.onViewAction(v, R.id.btn_exp);
        helper.onViewAction(v, R.id.btn_ans);
        helper.onViewAction(v, R.id.btn_equals);
        helper.onViewAction(v, R.id.txt_angle_mode);
        // Fresh binder instances are created on each call. Each receives this fragment both as its
        // constructor argument and as the binding target.
        new FuncListMenu(this).bindButtons(this, v);
        new VariableKeyBinder().bindKeys(this, v);
        new CalculusMenu(this).bindButtons(this, v);
        new ComplexMenu(this).bindButtons(this, v);
        new VectorMatrixMenu(this).bindButtons(this, v);
        new LogicMenu(this).bindButtons(this, v);
        new MathMenu(this).bindButtons(this, v);
        if (DebugLog.DEBUG)
            DebugLog.log(TAG, "setupButtons: time = " + (System.currentTimeMillis() - time));
    }

    @Override
    public boolean isEnabled() {
        // Returns true only when it had to move the pager back to page 0. It returns false when
        // there is no pager or page 0 is already showing.
        if (keyboardPager != null && keyboardPager.getCurrentItem() != 0) {
            keyboardPager.setCurrentItem(0);
            return true;
        }
        return false;
    }

    /**
     * Re-applies the settings to the keys, after the presenter reloaded them (see onReset).
     */
    @Override
    public void clear() {
        // Delegates entirely to the subclass's onReset.
        onReset();
    }

    /**
     * Remove All keyboard from list, saving each one to the preferences
     */
    protected void removeAllKeyboards() {
        if (DebugLog.DEBUG) DebugLog.log(TAG, "removeAlLKeyboard() called");
        // One editor collects every presenter's state and is applied once. Afterwards the stack is
        // empty, so popKeyboardListener would throw until something is pushed.
        SharedPreferences.Editor editor = getPreferences().edit();
        // Each presenter's state goes into the shared editor in pop order, top first. If
        // presenters write the same key, the one popped later wins.
        while (!keyboardListeners.isEmpty()) {
            KeyboardPresenter keyboard = keyboardListeners.pop();
            keyboard.saveTo(editor);
        }
        editor.apply();
    }

    /**
     * Show help after click first click
     */
    public void showFirstClickHelp() {
        // The flag defaults to true, so the help keeps appearing until the OK button stores false.
        // Closing the dialog any other way leaves the flag true.
        boolean clickEqualFirst = settings.getBooleanOr(firstClickEqualKey, true);
        if (clickEqualFirst) {
            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity());
            builder.setMessage(R.string.message_help_change_other_format);
            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    settings.putBoolean(firstClickEqualKey, false);
                    dialogInterface.cancel();
                }
            });
            DensityUtil.showDialog(getActivity(), builder.create());
        }
    }

    public void openHistory() {
        Intent intent = new Intent(getActivity(), HistoryActivity.class);
        // The history is started from the activity, so the result for request code 1002 goes to
        // the activity's onActivityResult, not this fragment's.
        getActivity().startActivityForResult(intent, 1002);
    }

    /**
     * Shows the variables: the built-in ones, matrices and vectors, and the user variables.
     */
    public void openVariables() {
        // The dialog is shown through this fragment's fragment manager under VariableFragment.TAG.
        VariableFragment.createFilterWriter().show(getFragmentManager(), VariableFragment.TAG);
    }

    /**
     * Null until onViewCreated has run.
     */
    public AppSettings getSettings() {
        return settings;
    }
}
