/*
 * Works out which command a configurable button runs, based on user settings. The constructor
 * builds a table from five button ids to the preference keys that hold each button's chosen
 * command. getCommand looks up the key, reads the stored name through AppSettings and passes it to
 * commandForKey, which compares it against localized command names and wraps the match in a
 * descriptor. Descriptors reach the calculator presenter only when fired, and a new descriptor is
 * built on every lookup, so a changed preference takes effect the next time the command is
 * requested.
 */
package app.calc.keyboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.solriria.calc.casio.retro.R;

import java.util.HashMap;

import app.callback.ViewConverter;
import app.keyboard.BaseKeyboardFragment;
import app.keyboard.KeyboardPresenter;
import app.settings2.AppSettings;
import app.view.button.ButtonDescriptor;
import app.view.button.CommandMode;

public class FunctionKeyMapper {
    /**
     * Maps a button view id to the string resource id of its preference key; only the five ids
     * entered in the constructor resolve.
     */
    private HashMap<Integer, Integer> commandIds;
    private AppSettings resources;
    private Context context;

    private BaseKeyboardFragment host;

    /**
     * The lint suppression covers the Integer-keyed HashMap built below.
     */
    @SuppressLint("UseSparseArrays")
    FunctionKeyMapper(BaseKeyboardFragment host) {
        this.host = host;
        this.resources = new AppSettings(host.getContext());
        this.context = host.getContext();
        this.commandIds = new HashMap<Integer, Integer>();

        //
        // Each button maps to the preference key that holds
        // the command chosen for it
        //
        this.commandIds.put(R.id.btn_fact,      R.string.pref_key_simple_keyboard_fact_button);
        this.commandIds.put(R.id.btn_m_plus,    R.string.pref_key_simple_keyboard_mplus_button);
        this.commandIds.put(R.id.btn_m_minus,   R.string.pref_key_simple_keyboard_mminus_button);
        this.commandIds.put(R.id.btn_m_clear,   R.string.pref_key_simple_keyboard_mc_button);
        this.commandIds.put(R.id.btn_m_recall,  R.string.pref_key_simple_keyboard_mr_button);
    }

    /**
     * Compares the stored name, by exact string equality, with each localized command name in turn
     * and returns the first match. A name that matches none of them yields null, leaving the
     * button without a command.
     */
    private ButtonDescriptor commandForKey(String key) {

        if (key.equals(this.context.getString(R.string.keyboard_function_prime_factor))) {

            // The converter ignores its tag and view arguments and returns whatever Boolean the
            // presenter reports.
            return new ButtonDescriptor(CommandMode.NORMAL, new ViewConverter<Object, Boolean>() {
                public Boolean convert(Object tag, View view) {
                    return getCalculator().primeFactors();
                }
            });

        } else if (key.equals(this.context.getString(R.string.keyboard_m_plus))) {

            return new ButtonDescriptor(CommandMode.NORMAL, new ViewConverter<Object, Boolean>() {
                public Boolean convert(Object tag, View view) {
                    return getCalculator().memoryPlus();
                }
            });

        } else if (key.equals(this.context.getString(R.string.keyboard_m_minus))) {

            return new ButtonDescriptor(CommandMode.NORMAL, new ViewConverter<Object, Boolean>() {
                public Boolean convert(Object tag, View view) {
                    return getCalculator().memoryMinus();
                }
            });

        } else if (key.equals(this.context.getString(R.string.keyboard_m_clear))) {

            return new ButtonDescriptor(CommandMode.NORMAL, new ViewConverter<Object, Boolean>() {
                public Boolean convert(Object tag, View view) {
                    return getCalculator().memoryClear();
                }
            });

        } else if (key.equals(this.context.getString(R.string.keyboard_m_recall))) {

            return new ButtonDescriptor(CommandMode.NORMAL, new ViewConverter<Object, Boolean>() {
                public Boolean convert(Object tag, View view) {
                    return getCalculator().memoryRecall();
                }
            });

        } else if (key.equals(this.context.getString(R.string.keyboard_function_sin))) {

            // The trigonometric entries drop anything the presenter call produces and always
            // return false, whereas the memory, prime factor and logarithm entries pass the
            // presenter's Boolean through.
            return new ButtonDescriptor(CommandMode.NORMAL, new ViewConverter<Object, Boolean>() {
                @Override
                public Boolean convert(Object tag, View view) {
                    getCalculator().sin();

                    return false;
                }
            });

        } else if (key.equals(this.context.getString(R.string.keyboard_function_arcsin))) {

            return new ButtonDescriptor(CommandMode.NORMAL, new ViewConverter<Object, Boolean>() {
                @Override
                public Boolean convert(Object tag, View view) {
                    getCalculator().arcsin();

                    return false;
                }
            });

        } else if (key.equals(this.context.getString(R.string.keyboard_function_cos))) {

            return new ButtonDescriptor(CommandMode.NORMAL, new ViewConverter<Object, Boolean>() {
                @Override
                public Boolean convert(Object tag, View view) {
                    getCalculator().cos();

                    return false;
                }
            });

        } else if (key.equals(this.context.getString(R.string.keyboard_function_arccos))) {

            return new ButtonDescriptor(CommandMode.NORMAL, new ViewConverter<Object, Boolean>() {
                @Override
                public Boolean convert(Object tag, View view) {
                    getCalculator().arccos();

                    return false;
                }
            });

        } else if (key.equals(this.context.getString(R.string.keyboard_function_tan))) {

            return new ButtonDescriptor(CommandMode.NORMAL, new ViewConverter<Object, Boolean>() {
                @Override
                public Boolean convert(Object tag, View view) {
                    getCalculator().tan();

                    return false;
                }
            });

        } else if (key.equals(this.context.getString(R.string.keyboard_function_arctan))) {

            return new ButtonDescriptor(CommandMode.NORMAL, new ViewConverter<Object, Boolean>() {
                @Override
                public Boolean convert(Object tag, View view) {
                    getCalculator().arctan();

                    return false;
                }
            });

        } else if (key.equals(this.context.getString(R.string.keyboard_function_cot))) {

            return new ButtonDescriptor(CommandMode.NORMAL, new ViewConverter<Object, Boolean>() {
                @Override
                public Boolean convert(Object tag, View view) {
                    getCalculator().cot();

                    return false;
                }
            });

        } else if (key.equals(this.context.getString(R.string.keyboard_function_arccot))) {

            return new ButtonDescriptor(CommandMode.NORMAL, new ViewConverter<Object, Boolean>() {
                @Override
                public Boolean convert(Object tag, View view) {
                    getCalculator().arccot();

                    return false;
                }
            });

        } else if (key.equals(this.context.getString(R.string.keyboard_function_ln))) {

            return new ButtonDescriptor(CommandMode.NORMAL, new ViewConverter<Object, Boolean>() {
                @Override
                public Boolean convert(Object tag, View view) {
                    return getCalculator().ln();
                }
            });

        } else if (key.equals(this.context.getString(R.string.keyboard_function_log10))) {

            return new ButtonDescriptor(CommandMode.NORMAL, new ViewConverter<Object, Boolean>() {
                @Override
                public Boolean convert(Object tag, View view) {
                    return getCalculator().log10();
                }
            });
        }

        // Reached when no branch matches; getCommand hands this null straight to its caller.
        return null;
    }

    /**
     * Fetched from the host on every call, so a converter created earlier still acts on whichever
     * presenter the host holds when the button is pressed.
     */
    protected KeyboardPresenter getCalculator() {
        return host.getDisplayState();
    }

    /**
     * Example: for btn_m_plus the table gives the mplus preference key, and the value stored under
     * it is read and resolved by commandForKey. For an id not in the table, such as btn_clear, the
     * method returns null without reading settings.
     */
    public ButtonDescriptor getCommand(int buttonId) {

        Integer resourceId = commandIds.get(buttonId);

        if (resourceId != null) {

            return commandForKey(this.resources.getStringByResId(resourceId, ""));
        }

        return null;
    }
}
